/*
 * Draws a rectangle over the inherited box, either striped between two colors or plain, unless it
 * is set to push its physics body. With rotated set and a non-zero rotation2, each draw call
 * applies an impulse of size rotation2 along the object's transformed x axis instead of drawing.
 */
package unnamed;

public class ShapeDrawable extends DrawableBase {

	/**
	 * Shared by all instances and reused on every such draw.
	 */
	public static Vector2 scratch = new Vector2();

	public static int copyCount = 0;

	public boolean filled;

	public int color;

	public boolean smooth;

	public int keyColor;

	public boolean rotated;

	public float rotation2;
	public float pivot;

	public ShapeDrawable() {
		filled = false;
		color = 0;
		smooth = true;
		// 0xFFFF00FF is the "no gradient" key compared below.
		keyColor = 0xffff00ff;
	}

	@Override
	public void read(DataReader dataReader) {
		super.read(dataReader);
		color = dataReader.readInt();
		filled = dataReader.readBoolean();
		smooth = dataReader.readBoolean();
		keyColor = dataReader.readInt();
		rotated = dataReader.readBoolean();
		rotation2 = dataReader.readFloat();
		pivot = dataReader.readFloat();
	}

	@Override
	public void drawContent(RenderContext renderContext) {
		if (rotated && rotation2 != 0) {
			Matrix mtx = MatrixPool.obtain();
			applyTransform(mtx);
			if (mtx != null) {
				// The unit x vector goes through the object's matrix and is then scaled by
				// rotation2; e.g. a transformed (0, 1) with rotation2 3 becomes the impulse (0,
				// 3).
				scratch.set(1, 0);
				Matrix.transformVector(mtx, scratch);
				scratch.scale(rotation2);
				applyImpulse(scratch);
			}
		} else if (getBodyDef() == null) {
			int color2 = (color & 0xffffff) | alpha << 24;
			// The key 0xFFFF00FF, alpha included, means no gradient.
			if (keyColor != 0xffff00ff) {
				renderContext.drawStripedRect(color2, keyColor, posX, posY,
						width, height, smooth);
			} else {
				if (filled) {
					renderContext.drawRect(posX, posY, width, height,
							color2);
				} else {
					renderContext.fillRect(posX, posY, width, height,
							color2);
				}
			}
		}
	}

	@Override
	public int getType() {
		return 3;
	}

	@Override
	public SceneObject copy() {
		copyCount++;
		ShapeDrawable shapedrawable = new ShapeDrawable();
		copyTo(shapedrawable);
		shapedrawable.color = color;
		shapedrawable.filled = filled;
		shapedrawable.smooth = smooth;
		shapedrawable.keyColor = keyColor;
		shapedrawable.setName(makeCopyName(copyCount));
		shapedrawable.rotated = rotated;
		shapedrawable.rotation2 = rotation2;
		shapedrawable.pivot = pivot;
		return shapedrawable;
	}

}
