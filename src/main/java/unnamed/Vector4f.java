/*
 * Mutable four-float vector with shared constants, a chaining setter and value equality. equals
 * compares components with !=, so 0.0f and -0.0f match, while NaN components never do; INVALID
 * therefore equals only itself, through the identity check.
 */
package unnamed;

public final class Vector4f {
    
    public float w, z, y, x;
	/**
	 * These constants are shared instances with public mutable fields, so calling set on one
	 * changes it for every user.
	 */
	public static final Vector4f ZERO, INVALID, 
			UNIT_X, UNIT_Y, UNIT_Z, UNIT_W, ONE, MAX, MIN;
	
	static {
		ZERO = new Vector4f(0.0f, 0.0f, 0.0f, 0.0f);
		INVALID = new Vector4f(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
        
        UNIT_X = new Vector4f(1.0f, 0.0f, 0.0f, 0.0f);
        UNIT_Y = new Vector4f(0.0f, 1.0f, 0.0f, 0.0f);
        UNIT_Z = new Vector4f(0.0f, 0.0f, 1.0f, 0.0f);
        UNIT_W = new Vector4f(0.0f, 0.0f, 0.0f, 1.0f);
        
        ONE = new Vector4f(1.0f, 1.0f, 1.0f, 1.0f);
        
        MAX = new Vector4f(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        MIN = new Vector4f(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
	}
	
	public Vector4f() {
		w = 0.0f;
		z = 0.0f;
		y = 0.0f;
		x = 0.0f;
	}
	
	public Vector4f(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
	
	public Vector4f set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
            return true;
		if (!(o instanceof Vector4f))
			return false;
		Vector4f vec = (Vector4f) o;
		if(x != vec.x)
			return false;
		if(y != vec.y)
			return false;
		if(z != vec.z)
			return false;
		if(w != vec.w)
			return false;
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// Each step computes result = 38 * result + bits; for ZERO all bits are 0, so the hash is
		// 37 * 38^4 = 77150032.
		int result = 37;
		// Hashes the raw bits, with -0.0f taken as 0.0f since equals treats them as equal.
		result += 37 * result + Float.floatToIntBits(x == 0f ? 0f : x);
		result += 37 * result + Float.floatToIntBits(y == 0f ? 0f : y);
		result += 37 * result + Float.floatToIntBits(z == 0f ? 0f : z);
		result += 37 * result + Float.floatToIntBits(w == 0f ? 0f : w);
		return result;
	}
}
