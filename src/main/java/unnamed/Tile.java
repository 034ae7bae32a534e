/*
 * Stores one tile's grid place, span and solidity, and derives its center and half size when it is
 * created.
 */
package unnamed;

public class Tile {
	public Tileset tileset;
	public short col;
	public short row;
	public short spanX;
	public short spanY;
	public boolean solid;
	public float centerX;
	public float centerY;
	public float halfWidth;
	public float halfHeight;
	public float scale;
	
	public Tile(Tileset tileset, short col, short row, short spanX, short spanY, boolean solid, float scale) {
		this.tileset = tileset;
		this.col = col;
		this.row = row;
		this.spanX = spanX;
		this.spanY = spanY;
		this.solid = solid;
		// The center uses the unscaled tile size: col 2 with tileWidth 16 gives 40.
		this.centerX = (col + 0.5F) * tileset.tileWidth;
		this.centerY = (row + 0.5F) * tileset.tileHeight;
		// Span minus one times the scaled tile size: spanX 3, tileWidth 16 and scale 0.5 give 16,
		// and a span of 1 gives 0.
		this.halfWidth = (spanX - 1) * tileset.tileWidth * scale;
		this.halfHeight = (spanY - 1) * tileset.tileHeight * scale;
		this.scale = scale;
	}
}
