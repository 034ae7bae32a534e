package unnamed;

/**
 * The model-view matrix stack that every 2D draw goes through: RenderContext's translate, rotate
 * and scale multiply the top matrix on the right, and SpriteBatch maps each vertex by it. The
 * bottom level is the identity, so the top maps drawing coordinates to screen pixels once
 * GameLoop has scaled it.
 */
public class MatrixStack {
	private static Matrix4[] levels = { new Matrix4() };
	private static int top = 0;

	public static Matrix4 current() {
		return levels[top];
	}

	/**
	 * Saves the top matrix: the new top starts as a copy of it.
	 */
	public static void push() {
		// Grows only when the top is the last slot. Doubling copies the references, so matrices
		// already returned by current() stay in use.
		if (top + 1 == levels.length) {
			Matrix4[] grown = new Matrix4[levels.length * 2];
			System.arraycopy(levels, 0, grown, 0, levels.length);
			for (int i = levels.length; i < grown.length; i++) {
				grown[i] = new Matrix4();
			}
			levels = grown;
		}
		// The copy goes into the existing object rather than replacing it, so push allocates only
		// when the array grows.
		levels[top + 1].set(levels[top]);
		top++;
	}

	public static void pop() {
		top--;
	}

	public static void translate(float x, float y, float z) {
		levels[top].translateLocal(x, y, z);
	}

	public static void rotate(float radians, int axisX, int axisY, int axisZ) {
		levels[top].rotate(radians, axisX, axisY, axisZ);
	}

	public static void scale(float x, float y, float z) {
		levels[top].scale(x, y, z);
	}

	/**
	 * Copies the top matrix into m column by column, as GL orders a matrix.
	 */
	public static void get(float[] m) {
		Matrix4 t = levels[top];
		// Example: the translation in t.m03 and t.m13 lands in m[12] and m[13].
		m[0] = t.m00; m[1] = t.m10; m[2] = t.m20; m[3] = t.m30;
		m[4] = t.m01; m[5] = t.m11; m[6] = t.m21; m[7] = t.m31;
		m[8] = t.m02; m[9] = t.m12; m[10] = t.m22; m[11] = t.m32;
		m[12] = t.m03; m[13] = t.m13; m[14] = t.m23; m[15] = t.m33;
	}

	/**
	 * Drops every saved level and leaves the identity on top.
	 */
	public static void flush() {
		// Levels above 0 keep their old values; push overwrites each one before it becomes the
		// top.
		top = 0;
		levels[0].setIdentity();
	}
}
