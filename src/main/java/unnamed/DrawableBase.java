/*
 * Adds an axis-aligned box (posX, posY, width, height) and an optional tween to StaticObject, and
 * the sprite, shape, text, tile and trigger subclasses all share it. read fills the box from the
 * stream, then builds the tween only when a flag byte says one follows. applyInterpolatedFrame
 * moves the box along the tween before the superclass step, and copyTo hands every field to a
 * copy.
 */
package unnamed;

public abstract class DrawableBase extends StaticObject {

	public int posX;

	public int posY;

	public int width;

	public int height;

	public Tween tween;

	public DrawableBase() {
	}

	public void copyTo(DrawableBase base) {
		super.copyInto(base);
		base.posX = posX;
		base.posY = posY;
		base.width = width;
		base.height = height;
		base.tween = tween;
	}

	@Override
	public void applyInterpolatedFrame(RenderContext rendercontext, float f) {
		// Each value is start + (end - start) * f, truncated toward zero; e.g. startX 10, endX 30
		// and f 0.25 give posX 15.
		if (tween != null) {
			posX = (int) ((float) tween.startX + (float) (tween.endX - tween.startX)
					* f);
			posY = (int) ((float) tween.startY + (float) (tween.endY - tween.startY)
					* f);
			width = (int) ((float) tween.startWidth + (float) (tween.endWidth - tween.startWidth)
					* f);
			height = (int) ((float) tween.startHeight + (float) (tween.endHeight - tween.startHeight)
					* f);
		}
		super.applyInterpolatedFrame(rendercontext, f);
	}

	@Override
	public void read(DataReader datareader) {
		super.read(datareader);
		posX = datareader.readInt();
		posY = datareader.readInt();
		width = datareader.readInt();
		height = datareader.readInt();
		int i = datareader.readByte();
		if (i == 1) {
			tween = new Tween();
			tween.read(datareader);
		}
	}

	/**
	 * The content is drawn from posX, posY, so body shapes are moved there.
	 */
	@Override
	public float getOffsetX() {
		return posX;
	}

	@Override
	public float getOffsetY() {
		return posY;
	}

	@Override
	public void setShapeData(short ashort[]) {
		if (ashort != null) {
			ashort[0] = (short) posX;
			ashort[1] = (short) posY;
			ashort[2] = (short) width;
			ashort[3] = (short) height;
		}
	}
}
