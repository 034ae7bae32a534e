package unnamed;

import org.jbox2d.common.Vec2;

/**
 * The physics 2D vector: JBox2D's Vec2 with the scale the game's actions call.
 */
public class MutablePoint extends Vec2 {

	public MutablePoint() {
	}

	public MutablePoint(float x, float y) {
		super(x, y);
	}

	/**
	 * Scales in place and returns this, so calls can be chained.
	 */
	public MutablePoint scale(float s) {
		x *= s;
		y *= s;
		return this;
	}

	/**
	 * Distance from the point (px, py).
	 */
	public float offsetFrom(float px, float py) {
		float dx = x - px;
		float dy = y - py;
		// Example: the point (3, 4) measured from (0, 0) gives 5.
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
