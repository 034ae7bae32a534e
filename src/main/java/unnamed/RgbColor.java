package unnamed;

/**
 * An RGB colour with components from 0 to 1.
 */
public class RgbColor {
	public float r, g, b;

	public RgbColor() {
	}

	public RgbColor(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public RgbColor(RgbColor c) {
		// Copies the three components, so later changes to c do not affect this colour.
		this(c.r, c.g, c.b);
	}

	public float getR() {
		return r;
	}

	public float getG() {
		return g;
	}

	public float getB() {
		return b;
	}

	public void setR(float r) {
		this.r = r;
	}

	public void setG(float g) {
		this.g = g;
	}

	public void setB(float b) {
		this.b = b;
	}

	public RgbColor set(RgbColor c) {
		r = c.r;
		g = c.g;
		b = c.b;
		return this;
	}

	/**
	 * Scales in place without clamping; 0.6 times 2 gives 1.2, outside 0 to 1.
	 */
	public RgbColor multiply(float s) {
		r *= s;
		g *= s;
		b *= s;
		return this;
	}
}
