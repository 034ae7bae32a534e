/*
 * Mutable holder of five floats x, y, z, w and v, with a copy constructor; VectorTrack uses it as
 * its key value.
 */
package unnamed;

public class FiveFloats {
	/**
	 * w and v default to 1, while x, y and z default to 0.
	 */
	public float x = 0f,
			y = 0f,
			z = 0f,
			w = 1f,
			v = 1f;
	
	public FiveFloats(FiveFloats copy) {
		this.x = copy.x;
		this.y = copy.y;
		this.z = copy.z;
		this.w = copy.w;
		this.v = copy.v;
	}

	public FiveFloats() {

	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getZ() {
		return z;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public float getW() {
		return w;
	}

	public void setW(float w) {
		this.w = w;
	}

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
	}
	

}
