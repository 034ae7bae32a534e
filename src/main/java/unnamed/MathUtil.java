package unnamed;

/**
 * Float versions of the java.lang.Math functions the game uses. Angles are in radians unless a
 * name says degrees.
 */
public class MathUtil {

	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}

	public static float asin(float value) {
		// Values outside -1..1 give NaN.
		return (float) Math.asin(value);
	}

	/**
	 * Angle of the point (x, y) from the x axis, in -PI..PI.
	 */
	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float sqrt(float value) {
		// Negative input gives NaN.
		return (float) Math.sqrt(value);
	}

	public static float square(float value) {
		return value * value;
	}

	public static float abs(float value) {
		// -0f is not below 0, so it is returned as -0f. NaN comes back as NaN.
		return value < 0 ? -value : value;
	}

	/**
	 * -1, 0 or 1.
	 */
	public static int sign(int value) {
		// Examples: sign(-7) is -1, sign(0) is 0.
		return value > 0 ? 1 : value < 0 ? -1 : 0;
	}

	public static float ratio(float a, float b) {
		// A zero b gives infinity or NaN, not an exception.
		return a / b;
	}

	public static float toRadians(float degrees) {
		return (float) Math.toRadians(degrees);
	}

	public static float toDegrees(float radians) {
		return (float) Math.toDegrees(radians);
	}
}
