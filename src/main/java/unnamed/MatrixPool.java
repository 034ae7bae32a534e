package unnamed;

/**
 * Scratch 2D matrices handed out in turn from a ring, so short-lived transforms allocate nothing.
 * A matrix stays the caller's until 16 more have been handed out.
 */
public class MatrixPool {
	private static final Matrix[] ring = new Matrix[16];
	private static int next = 0;

	static {
		for (int i = 0; i < ring.length; i++) {
			ring[i] = new Matrix();
		}
	}

	/**
	 * Returns the next matrix of the ring, reset to the identity.
	 */
	public static Matrix obtain() {
		// The matrix may still hold whatever its previous holder wrote, so every field is reset
		// below.
		Matrix m = ring[next];
		// Wraps after the last slot, so the 17th call returns the matrix the 1st call returned.
		next = (next + 1) % ring.length;
		m.m00 = 1;
		m.m01 = 0;
		m.m10 = 0;
		m.m11 = 1;
		m.translation.set(0, 0);
		return m;
	}
}
