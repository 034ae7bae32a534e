/*
 * Draws composite content with an optional random jitter of up to shakeAmount on each axis,
 * applied only on frames where blinkOn(shakeRate) holds.
 */
package unnamed;

public class ShakeSprite extends CompositeObject {
	public int shakeAmount;
	public int shakeRate;

	public ShakeSprite() {
		this.shakeAmount = 0;
		this.shakeRate = 3;
	}

	@Override
	public void read(DataReader reader) {
		super.read(reader);
		this.shakeAmount = reader.readInt();
		this.shakeRate = reader.readInt();
	}

	@Override
	public void drawWithTransform(RenderContext context) {
		if (this.shakeAmount != 0 && RenderContext.blinkOn(this.shakeRate)) {
			context.translate2D((float)MathUtil2.randomInt(-this.shakeAmount, this.shakeAmount), (float)MathUtil2.randomInt(-this.shakeAmount, this.shakeAmount));
		}

		// drawAt adds the position first, so this step cancels it and only the jitter remains.
		context.translate2D(-this.getPositionX(), -this.getPositionY());
		super.drawContent(context);
	}

	public void drawAt(RenderContext context) {
		context.translate2D(this.getPositionX(), this.getPositionY());
		this.drawWithTransform(context);
	}
}
