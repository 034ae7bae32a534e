package unnamed;

/**
 * Point lists stored as x, y pairs in a short[], and easing one list toward another.
 */
public class Interpolator {

	public static short[] copyPoints(short[] points) {
		short[] copy = new short[points.length];
		copyInto(points, copy);
		return copy;
	}

	public static void copyInto(short[] source, short[] target) {
		// target must be at least as long as source; only source.length values are copied.
		System.arraycopy(source, 0, target, 0, source.length);
	}

	/**
	 * Moves each value of current 1/divisor of the way to target; a move that rounds to 0 takes
	 * the rest of the way, so current reaches target exactly.
	 */
	public static void interpolatePoints(short[] target, short[] current, float divisor) {
		// target must be at least as long as current. Example with divisor 4: a gap of 10 moves 2,
		// and a gap of 3 moves 0, so it takes all 3.
		for (int i = 0; i < current.length; i++) {
			int remaining = target[i] - current[i];
			// The cast truncates toward zero, so small gaps give a step of 0 in both directions.
			int step = (int) (remaining / divisor);
			current[i] += step != 0 ? step : remaining;
		}
	}
}
