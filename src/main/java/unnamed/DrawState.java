/*
 * Describes a tile draw: tile position, source and destination factors, a layer and an optional
 * texture. obtain takes a fresh instance from the engine factory, fills it and marks it in use.
 */
package unnamed;

public abstract class DrawState {
	private int tileX;
	private int tileY;
	private byte srcFactor;
	private byte dstFactor;
	private Texture region;
	private int layer;
	public boolean inUse = false;

	protected DrawState() {

	}


	public static DrawState obtain(int tileX,int tileY,byte srcFactor,byte dstFactor,int layer, boolean hasTexture) {
		DrawState drawState = Engine.getInstance().createDrawState();
		drawState.tileX = tileX;
		drawState.tileY = tileY;
		drawState.srcFactor = srcFactor;
		drawState.dstFactor = dstFactor;
		drawState.layer = layer;

		if (hasTexture) {
			// The texture is built from the same tile coordinates; when hasTexture is false,
			// region is not assigned here.
			drawState.region = Texture.create(tileX, tileY);
		}
		drawState.inUse = true;
		return drawState;
	}


	public byte getSrcFactor() {
		return srcFactor;
	}


	public byte getDstFactor() {
		return dstFactor;
	}


	public int getTileX() {

		return tileX;
	}


	public int getTileY() {
		return tileY;
	}


	public Texture getRegion() {
		return region;
	}
}
