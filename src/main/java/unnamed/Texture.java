package unnamed;

/**
 * Engine-neutral image. A texture made from a path loads its file on first use through
 * writeBytes; a path that /pack/pack.bin places in an atlas (GameData.packImages) draws from the
 * atlas image through tile instead.
 */
public abstract class Texture {
	/**
	 * Selects the shader variant: 0 plain RGBA (setPixels), 1 the "C" variant for ETC1 images,
	 * whose alpha is stored in the lower half of the padded image.
	 */
	public int type = 1;
	/**
	 * Placement in an atlas, or null for a texture of its own.
	 */
	public Tile tile;
	String path;
	boolean loaded;

	/**
	 * Nothing is read until ensureLoaded.
	 */
	public static Texture create(String path) {
		Texture texture = Engine.getInstance().createTexture();
		texture.path = path;
		return texture;
	}

	/**
	 * A blank RGBA texture of the given size, for example the colour target of a DrawState.
	 */
	public static Texture create(int width, int height) {
		Texture texture = Engine.getInstance().createTexture();
		// The pixels are zero-filled, so the texture starts fully transparent. Marking it loaded
		// means ensureLoaded never reads a file for it.
		texture.setPixels(new int[width * height], width, height);
		texture.loaded = true;
		return texture;
	}

	/**
	 * Loads once; release makes the next call load again. A missing file is not retried.
	 */
	public boolean ensureLoaded() {
		if (!loaded) {
			// The flag is set before reading, so a missing file isn't tried again until release.
			loaded = true;
			tile = (Tile) GameData.getInstance().packImages.get(path);
			if (tile != null) {
				tile.tileset.isLoaded();
				// The shader variant follows the atlas image rather than this texture.
				type = tile.tileset.image.type;
			} else {
				byte[] data = Assets.readBytes(path);
				if (data != null) {
					writeBytes(data, 0, data.length);
				}
			}
		}
		// This is always true after the first call, even when no file was found.
		return loaded;
	}

	public void release() {
		// tile is kept, and the next ensureLoaded looks it up again.
		loaded = false;
	}

	public int getHeight() {
		return getTextureHeight();
	}

	public float getTexelWidth() {
		// 256 wide gives 0.00390625. A width of 0 gives infinity.
		return 1.0f / getWidth();
	}

	/**
	 * Measured against the padded height, so an ETC1 image samples the upper half.
	 */
	public float getTexelHeight() {
		return 1.0f / getPaddedHeight();
	}

	/**
	 * The texture that is bound when this one is drawn.
	 */
	public Texture getSourceTexture() {
		return tile != null ? tile.tileset.image : this;
	}

	public void setFormat(byte format) {
		type = format;
	}

	public abstract int getWidth();

	public abstract int getPaddedHeight();

	public abstract int getTextureWidth();

	public abstract int getTextureHeight();

	public abstract void setPixels(int[] argb, int width, int height);

	public abstract void writeBytes(byte[] data, int offset, int length);
}
