package unnamed;

/**
 * A 2D rotation about the origin, as the particle spawners turn their shapes.
 */
public class Transform2D {
	/**
	 * This starts at 0 degrees, so transform only copies until setRotation is called.
	 */
	private float cos = 1, sin = 0;

	/**
	 * Sets the angle in degrees, like the other particle angles.
	 */
	public void setRotation(float degrees) {
		float radians = MathUtil.toRadians(degrees);
		cos = MathUtil.cos(radians);
		sin = MathUtil.sin(radians);
	}

	/**
	 * Rotates in into out; out may be in.
	 */
	public void transform(Vector2 in, Vector2 out) {
		// x is saved because out may be in, and out.y needs the old x.
		float x = in.x;
		out.x = cos * x - sin * in.y;
		out.y = sin * x + cos * in.y;
	}
}
