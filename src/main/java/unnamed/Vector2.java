package unnamed;

/**
 * 2D point or vector of the drawing plane. The methods work in place and return this, so calls
 * can be chained.
 */
public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		x = v.x;
		y = v.y;
		return this;
	}

	public Vector2 set(MutablePoint p) {
		x = p.x;
		y = p.y;
		return this;
	}

	/**
	 * Keeps the larger of each component: with set(first) it gathers the upper corner of a box.
	 */
	public Vector2 add(Vector2 v) {
		if (v.x > x) x = v.x;
		if (v.y > y) y = v.y;
		return this;
	}

	/**
	 * Keeps the smaller of each component: with set(first) it gathers the lower corner of a box.
	 */
	public Vector2 subtract(Vector2 v) {
		if (v.x < x) x = v.x;
		if (v.y < y) y = v.y;
		return this;
	}

	public Vector2 scale(float s) {
		x *= s;
		y *= s;
		return this;
	}

	/**
	 * A zero vector stays zero.
	 */
	public Vector2 normalize() {
		// (3, 4) has length 5 and becomes (0.6, 0.8).
		float length = MathUtil.sqrt(x * x + y * y);
		if (length != 0) {
			x /= length;
			y /= length;
		}
		return this;
	}

	public Vector2 negate() {
		x = -x;
		y = -y;
		return this;
	}

	/**
	 * Turns the vector a quarter turn: (x, y) becomes (-y, x).
	 */
	public Vector2 perpendicular() {
		// oldX is saved because x is overwritten first: (2, 3) becomes (-3, 2).
		float oldX = x;
		x = -y;
		y = oldX;
		return this;
	}

	public float distanceSquared(Vector2 v) {
		// No square root is taken, so compare the result against a squared radius.
		float dx = v.x - x;
		float dy = v.y - y;
		return dx * dx + dy * dy;
	}

	public boolean sameAs(Vector2 v) {
		// This is an exact float comparison, with no tolerance.
		return x == v.x && y == v.y;
	}
}
