package unnamed;

/**
 * Moves a value toward a target, for camera smoothing.
 */
public class Easing {

	/**
	 * Adds step (whose sign gives the direction) without passing the target, so the target is
	 * reached exactly.
	 */
	public static float stepTowards(float current, float target, float step) {
		float next = current + step;
		// The test follows the step's sign: a positive step is clamped from above, a zero or
		// negative one from below.
		if (step > 0 ? next > target : next < target) {
			return target;
		}
		return next;
	}

	/**
	 * Covers 1/divisor of the remaining distance; under one unit away it lands on the target.
	 */
	public static float easeTowards(float current, float target, float divisor) {
		float remaining = target - current;
		// Example: current 0, target 10, divisor 4 gives 2.5; at 0.5 away it lands on 10.
		if (MathUtil.abs(remaining) < 1) {
			return target;
		}
		return current + remaining / divisor;
	}
}
