package unnamed;

/**
 * 2D affine transform of the x/z drawing plane: x' = m00 x + m01 y + translation.x and
 * y' = m10 x + m11 y + translation.y, where y stands for the plane's z.
 */
public class Matrix {
	public float m00 = 1, m01, m10, m11 = 1;
	public final Vector2 translation = new Vector2();

	/**
	 * Takes the x/z part of a 4x4 matrix given column by column, as MatrixStack.get writes it.
	 */
	public void set(float[] m) {
		m00 = m[0];
		// m[8] is row 0 of the z column, since the plane's second axis is z.
		m01 = m[8];
		m10 = m[2];
		m11 = m[10];
		// m[12] and m[14] are the x and z translation of the column-major matrix.
		translation.set(m[12], m[14]);
	}

	/**
	 * Moves the origin within this transform's own space.
	 */
	public void translate(float x, float y) {
		// Goes through the linear part, so the step is scaled and rotated. Example: with m00 = 2,
		// translate(1, 0) adds 2 to translation.x.
		translation.x += m00 * x + m01 * y;
		translation.y += m10 * x + m11 * y;
	}

	/**
	 * Maps point p through m in place and returns it.
	 */
	public static Vector2 transform(Matrix m, Vector2 p) {
		// The old x is kept because p.y is computed after p.x has been overwritten.
		float x = p.x;
		p.x = m.m00 * x + m.m01 * p.y + m.translation.x;
		p.y = m.m10 * x + m.m11 * p.y + m.translation.y;
		return p;
	}

	/**
	 * Maps direction v through m in place, without the translation, and returns it.
	 */
	public static Vector2 transformVector(Matrix m, Vector2 v) {
		float x = v.x;
		v.x = m.m00 * x + m.m01 * v.y;
		v.y = m.m10 * x + m.m11 * v.y;
		return v;
	}
}
