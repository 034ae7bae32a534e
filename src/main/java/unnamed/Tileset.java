/*
 * Holds the grid settings and cells for one image; isLoaded forwards ensureLoaded on that image.
 */
package unnamed;

public class Tileset {
	public short cols;
	public short rows;
	public float tileWidth;
	public float tileHeight;
	public Tile[] cells;	
	public Texture image;


	public Tileset(String path) {
		this.image = Texture.create(path);
	}
	
	public boolean isLoaded() {
		return image.ensureLoaded();
	}
}
