package unnamed;

/**
 * The 2x2 rotation part of a physics Transform: row r, column c in mRC.
 */
public class Matrix2 {
	/**
	 * Starts as the identity rotation.
	 */
	public float m00 = 1, m01, m10, m11 = 1;
}
