package unnamed;

/**
 * 4x4 matrix of the GL path. mRC is row R, column C. Points are column vectors (p' = M p), so the
 * translation is m03, m13, m23; FloatData uploads the fields column by column, as GL expects.
 * The "Local" operations and scale/rotate multiply on the right (they act in the matrix's own
 * space, as a GL matrix stack does); translate adds to the translation in the outer space.
 */
public class Matrix4 {
	public float m00, m01, m02, m03;
	public float m10, m11, m12, m13;
	public float m20, m21, m22, m23;
	public float m30, m31, m32, m33;

	public Matrix4() {
		setIdentity();
	}

	public void setIdentity() {
		set(1, 0, 0, 0,
			0, 1, 0, 0,
			0, 0, 1, 0,
			0, 0, 0, 1);
	}

	public void set(Matrix4 m) {
		set(m.m00, m.m01, m.m02, m.m03,
			m.m10, m.m11, m.m12, m.m13,
			m.m20, m.m21, m.m22, m.m23,
			m.m30, m.m31, m.m32, m.m33);
	}

	/**
	 * Takes the sixteen values row by row.
	 */
	public void set(float a00, float a01, float a02, float a03,
			float a10, float a11, float a12, float a13,
			float a20, float a21, float a22, float a23,
			float a30, float a31, float a32, float a33) {
		m00 = a00; m01 = a01; m02 = a02; m03 = a03;
		m10 = a10; m11 = a11; m12 = a12; m13 = a13;
		m20 = a20; m21 = a21; m22 = a22; m23 = a23;
		m30 = a30; m31 = a31; m32 = a32; m33 = a33;
	}

	/**
	 * this = this * m.
	 */
	public void multiply(Matrix4 m) {
		multiply(m, this);
	}

	/**
	 * out = this * m; out may be this or m.
	 */
	public void multiply(Matrix4 m, Matrix4 out) {
		// All sixteen arguments are evaluated before set writes, which is why out may be this or
		// m.
		out.set(m00 * m.m00 + m01 * m.m10 + m02 * m.m20 + m03 * m.m30,
				m00 * m.m01 + m01 * m.m11 + m02 * m.m21 + m03 * m.m31,
				m00 * m.m02 + m01 * m.m12 + m02 * m.m22 + m03 * m.m32,
				m00 * m.m03 + m01 * m.m13 + m02 * m.m23 + m03 * m.m33,
				m10 * m.m00 + m11 * m.m10 + m12 * m.m20 + m13 * m.m30,
				m10 * m.m01 + m11 * m.m11 + m12 * m.m21 + m13 * m.m31,
				m10 * m.m02 + m11 * m.m12 + m12 * m.m22 + m13 * m.m32,
				m10 * m.m03 + m11 * m.m13 + m12 * m.m23 + m13 * m.m33,
				m20 * m.m00 + m21 * m.m10 + m22 * m.m20 + m23 * m.m30,
				m20 * m.m01 + m21 * m.m11 + m22 * m.m21 + m23 * m.m31,
				m20 * m.m02 + m21 * m.m12 + m22 * m.m22 + m23 * m.m32,
				m20 * m.m03 + m21 * m.m13 + m22 * m.m23 + m23 * m.m33,
				m30 * m.m00 + m31 * m.m10 + m32 * m.m20 + m33 * m.m30,
				m30 * m.m01 + m31 * m.m11 + m32 * m.m21 + m33 * m.m31,
				m30 * m.m02 + m31 * m.m12 + m32 * m.m22 + m33 * m.m32,
				m30 * m.m03 + m31 * m.m13 + m32 * m.m23 + m33 * m.m33);
	}

	/**
	 * this = T * this: moves whatever this matrix places by (x, y, z) in the outer space.
	 */
	public void translate(float x, float y, float z) {
		// Example: for an affine matrix (bottom row 0 0 0 1), only m03, m13 and m23 change, each
		// by x, y or z.
		m00 += x * m30; m01 += x * m31; m02 += x * m32; m03 += x * m33;
		m10 += y * m30; m11 += y * m31; m12 += y * m32; m13 += y * m33;
		m20 += z * m30; m21 += z * m31; m22 += z * m32; m23 += z * m33;
	}

	/**
	 * this = this * T: moves the origin by (x, y, z) in the matrix's own space.
	 */
	public void translateLocal(float x, float y, float z) {
		// m33 also takes the change, so the w row stays consistent for non-affine matrices.
		m03 += m00 * x + m01 * y + m02 * z;
		m13 += m10 * x + m11 * y + m12 * z;
		m23 += m20 * x + m21 * y + m22 * z;
		m33 += m30 * x + m31 * y + m32 * z;
	}

	public void scale(float s) {
		scale(s, s, s);
	}

	/**
	 * this = this * S.
	 */
	public void scale(float x, float y, float z) {
		// Multiplying on the right scales columns: column 0 by x, column 1 by y, column 2 by z.
		m00 *= x; m10 *= x; m20 *= x; m30 *= x;
		m01 *= y; m11 *= y; m21 *= y; m31 *= y;
		m02 *= z; m12 *= z; m22 *= z; m32 *= z;
	}

	public void rotateY(float radians) {
		rotate(radians, 0, 1, 0);
	}

	public void rotateZ(float radians) {
		rotate(radians, 0, 0, 1);
	}

	/**
	 * this = this * R, R turning counterclockwise about the axis (x, y, z) seen from its tip.
	 */
	public void rotate(float radians, float x, float y, float z) {
		// A zero axis divides by zero and fills the matrix with NaN.
		float length = MathUtil.sqrt(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
		float c = MathUtil.cos(radians);
		float s = MathUtil.sin(radians);
		float t = 1 - c;
		// Axis-angle rotation matrix for the normalized axis, with t = 1 - cos.
		float r00 = t * x * x + c, r01 = t * x * y - s * z, r02 = t * x * z + s * y;
		float r10 = t * x * y + s * z, r11 = t * y * y + c, r12 = t * y * z - s * x;
		float r20 = t * x * z - s * y, r21 = t * y * z + s * x, r22 = t * z * z + c;
		float a, b, d;
		// Each row's old values are saved before being overwritten. Column 3 is unchanged because
		// R has no translation.
		a = m00; b = m01; d = m02;
		m00 = a * r00 + b * r10 + d * r20; m01 = a * r01 + b * r11 + d * r21; m02 = a * r02 + b * r12 + d * r22;
		a = m10; b = m11; d = m12;
		m10 = a * r00 + b * r10 + d * r20; m11 = a * r01 + b * r11 + d * r21; m12 = a * r02 + b * r12 + d * r22;
		a = m20; b = m21; d = m22;
		m20 = a * r00 + b * r10 + d * r20; m21 = a * r01 + b * r11 + d * r21; m22 = a * r02 + b * r12 + d * r22;
		a = m30; b = m31; d = m32;
		m30 = a * r00 + b * r10 + d * r20; m31 = a * r01 + b * r11 + d * r21; m32 = a * r02 + b * r12 + d * r22;
	}

	public void transform(Vector3f v) {
		transform(v, v);
	}

	/**
	 * Maps point in (w = 1) into out; out may be in. The bottom row is taken as 0 0 0 1, as in
	 * every model and view matrix.
	 */
	public void transform(Vector3f in, Vector3f out) {
		float x = in.x, y = in.y, z = in.z;
		// Row 3 is not used, so perspective matrices give no divide by w here.
		out.x = m00 * x + m01 * y + m02 * z + m03;
		out.y = m10 * x + m11 * y + m12 * z + m13;
		out.z = m20 * x + m21 * y + m22 * z + m23;
	}

	/**
	 * Projection onto the box left..right, bottom..top, near..far of view space (GL's glOrtho), or
	 * with parallel false the perspective frustum through that box at the near plane (glFrustum).
	 */
	public void setOrtho(float near, float far, float left, float right, float top, float bottom, boolean parallel) {
		// Example: left -2, right 2 gives w = 4, so the parallel x scale is 0.5.
		float w = right - left, h = top - bottom, d = far - near;
		if (parallel) {
			set(2 / w, 0, 0, -(right + left) / w,
				0, 2 / h, 0, -(top + bottom) / h,
				0, 0, -2 / d, -(far + near) / d,
				0, 0, 0, 1);
		} else {
			set(2 * near / w, 0, (right + left) / w, 0,
				0, 2 * near / h, (top + bottom) / h, 0,
				0, 0, -(far + near) / d, -2 * far * near / d,
				0, 0, -1, 0);
		}
	}

	/**
	 * Perspective projection with a vertical field of view in degrees and the width/height aspect.
	 */
	public void setPerspective(float fov, float aspect, float near, float far) {
		// Example: fov 90 and near 1 give top = tan 45° = 1.
		float top = near * (float) Math.tan(Math.toRadians(fov) * 0.5);
		// setOrtho takes near and far first, then left, right, top, bottom.
		setOrtho(near, far, -top * aspect, top * aspect, top, -top, false);
	}

	/**
	 * View matrix of an eye at eye looking along direction, with up giving the upward side of the
	 * view: view x is direction x up, view y the up side, and the view looks down its -z.
	 */
	public void setLookAt(Vector3f eye, Vector3f direction, Vector3f up) {
		// Copied so the caller's direction is left unchanged.
		Vector3f f = new Vector3f(direction).normalize();
		// up must not be parallel to direction, or the cross product is zero and cannot be
		// normalized.
		Vector3f s = f.cross(up).normalize();
		Vector3f u = s.cross(f);
		set(s.x, s.y, s.z, -s.dot(eye),
			u.x, u.y, u.z, -u.dot(eye),
			-f.x, -f.y, -f.z, f.dot(eye),
			0, 0, 0, 1);
	}
}
