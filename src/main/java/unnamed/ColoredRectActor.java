/*
 * Drawable that, when getBodyDef returns null, draws either a ring gradient from color to tint or
 * an arc filled or outlined in color. It reads its settings from the data stream and copies them
 * into its clones.
 */
package unnamed;

public class ColoredRectActor extends DrawableBase {
	public boolean filled = false;
	public int color = 0;
	public int tint = 0xFF00FF;
	public int offsetX;
	public int offsetY;
	public boolean inverted;
	public float scaleX;
	public float scaleY2;
	public static int cloneCount = 0;

	/**
	 * The stream order is color, the two offsets, filled, tint, inverted, then two float scales.
	 */
	@Override
	public void read(DataReader in) {
		super.read(in);
		this.color = in.readInt();
		this.offsetX = in.readInt();
		this.offsetY = in.readInt();
		this.filled = in.readBoolean();
		this.tint = in.readInt();
		this.inverted = in.readBoolean();
		this.scaleX = in.readFloat();
		this.scaleY2 = in.readFloat();
	}

	@Override
	public void drawContent(RenderContext renderContext) {
		if (getBodyDef() == null) {
			// Only a tint of exactly 0xFFFF00FF chooses the arc. The default 0xFF00FF lacks the
			// top byte, so it draws the gradient, whose start color takes alpha as its top byte.
			if (this.tint != 0xFFFF00FF) {
				renderContext.drawRingGradient(this.alpha << 24 | this.color & 0xFFFFFF, tint, posX, posY, width, height);
			} else {
				// filled selects fillArc and unfilled selects drawArc.
				if (this.filled) {
					renderContext.fillArc(posX, posY, width, height, offsetX, offsetY, this.color);
				} else {
					renderContext.drawArc(posX, posY, width, height, offsetX, offsetY, this.color);
				}
			}
		}
	}

	@Override
	public int getType() {
		return 5;
	}

	/**
	 * Every clone bumps the static counter for its name; the base fields are copied first through
	 * copyTo.
	 */
	@Override
	public SceneObject copy() {
		cloneCount++;
		ColoredRectActor other = new ColoredRectActor();
		super.copyTo(other);
		other.color = color;
		other.offsetX = offsetX;
		other.offsetY = offsetY;
		other.filled = filled;
		other.tint = tint;
		other.inverted = inverted;
		other.scaleX = scaleX;
		other.scaleY2 = scaleY2;
		other.setName(this.makeCopyName(cloneCount));
		return other;
	}
}
