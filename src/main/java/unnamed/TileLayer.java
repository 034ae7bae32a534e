/*
 * Draws stacked tile layers from byte grids, one texture per layer. load reads the texture names,
 * the tile and layer sizes, and a 3D byte array that holds layerCount image layers plus one
 * transform layer. prepare makes sure each texture is loaded. draw paints the requested cell range
 * of each layer in turn, so later layers cover earlier ones.
 */
package unnamed;

public class TileLayer {
	Texture[] textures;
	public String[] names;
	public int tileWidth;
	public int tileHeight;
	public int layerWidth;
	public int layerHeight;
	public byte[][][] tiles;
	public int layerCount = 0;

	public TileLayer() {
	}

	/**
	 * Column and row bounds are inclusive and are used as given, so they must lie inside the grid.
	 */
	public void draw(RenderContext context, int firstColumn, int firstRow, int lastColumn, int lastRow) {
		for(int layer = 0; layer < this.layerCount; ++layer) {
			Texture texture = this.textures[layer];
			// Tile numbers run row by row across the texture: with tilesPerRow 4, tile 7 is source
			// column 3, row 1.
			int tilesPerRow = texture.getWidth() / this.tileWidth;
			byte[][] layerTiles = this.tiles[layer];

			for(int column = firstColumn; column <= lastColumn; ++column) {
				for(int row = firstRow; row <= lastRow; ++row) {
					byte tile = layerTiles[row][column];
					// -1 marks an empty cell.
					if (tile != -1) {
						int sourceColumn = tile % tilesPerRow;
						int sourceRow = tile / tilesPerRow;
						// the extra layer after the image layers holds the per-cell transform bits
						int transform = this.tiles[this.layerCount][row][column] >> (layer >> 1) & 255;
						context.drawImageWithAlign(texture, sourceColumn * this.tileWidth, this.tileHeight * sourceRow, this.tileWidth, this.tileHeight, transform, column * this.tileWidth, row * this.tileHeight, 0);
					}
				}
			}
		}

	}

	public void load(DataReader reader) {
		this.names = reader.readStringArray();
		// The layer count comes from the number of texture names.
		this.layerCount = this.names.length;
		this.textures = new Texture[this.layerCount];

		for(int i = 0; i < this.names.length; ++i) {
			this.textures[i] = GameData.getInstance().loadImage(this.names[i]);
		}

		this.tileWidth = reader.readShort();
		this.tileHeight = reader.readShort();
		this.layerWidth = reader.readShort();
		this.layerHeight = reader.readShort();
		this.tiles = reader.readByteArray3D();
	}

	public boolean prepare() {
		for(int i = 0; i < this.textures.length; ++i) {
			this.textures[i].ensureLoaded();
		}

		return true;
	}
}
