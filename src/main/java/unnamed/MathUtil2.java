package unnamed;

/**
 * Integer math: fixed-point sine and cosine, and random numbers.
 */
public class MathUtil2 {
	static FastRandom random = new FastRandom();

	/**
	 * Cosine in fixed point with the given base: the angle is angle / base radians and the result
	 * is cos * base, rounded. For example cos(314, 100) is -100.
	 */
	public static int cos(int angle, int base) {
		// The double division keeps the fraction. Example: sin(157, 100) is 100, since sin 1.57 is
		// about 0.99999968.
		return (int) Math.round(Math.cos((double) angle / base) * base);
	}

	/**
	 * Sine in fixed point with the given base, like cos.
	 */
	public static int sin(int angle, int base) {
		return (int) Math.round(Math.sin((double) angle / base) * base);
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int randomInt(int min, int max) {
		// max - min + 1 is the number of values, e.g. 6 for 1..6. max must not be below min.
		return min + random.nextInt(max - min + 1);
	}

	public static int min(int a, int b) {
		return a < b ? a : b;
	}

	public static int max(int a, int b) {
		return a > b ? a : b;
	}
}
