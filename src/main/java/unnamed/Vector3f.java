package unnamed;

public class Vector3f {

	/**
	 * Fields are public and mutable, so any caller can change them directly; the shared constants
	 * below are not protected by this.
	 */
	public float z, y, x;
	
	/** A shared instance of Vector3f(0, 0, 0). */
    static final public Vector3f ZERO = new Vector3f(0, 0, 0);
    /** A shared instance of Vector3f(1, 0, 0). */
    static final public Vector3f UNIT_X = new Vector3f(1, 0, 0);
    /** A shared instance of Vector3f(0, 1, 0). */
    static final public Vector3f UNIT_Y = new Vector3f(0, 1, 0);
    /** A shared instance of Vector3f(0, 0, 1). */
    static final public Vector3f UNIT_Z = new Vector3f(0, 0, 1);
    /** A shared instance of Vector3f(1, 1, 1). */
    static final public Vector3f ONE = new Vector3f(1, 1, 1);

	public Vector3f() {
		x=y=z=0;
	}
	
	public Vector3f(float vx, float vy, float vz) {
        x = vx;
        y = vy;
        z = vz;
    }
	
	public Vector3f(Vector3f vref) {
        x = vref.x;
        y = vref.y;
        z = vref.z;
    }
  
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    /** cross-product calculation */
    public Vector3f cross(float cx, float cy, float cz, Vector3f result) {
        if (result == null) {
            result = new Vector3f();
        }
        
        // Components are copied into locals first so that result may be this itself without
        // corrupting the inputs halfway through.
        float x1,x2,y1,y2,z1,z2;
        x1 = x;
        y1 = y;
        z1 = z;
        x2 = cx;
        y2 = cy;
        z2 = cz;
        
        result.set((y1 * z2 - z1 * y2), (z1 * x2 - x1 * z2), (x1 * y2 - y1 * x2));
        return result;
    }
    
    /** This Vector3f = Vector3f v. Value is copied into this.
     * Returns null if v is null.
     */
    public Vector3f set(Vector3f v) {
        if (v == null) {
            return null;
        } else {
            x = v.x;
            y = v.y;
            z = v.z;
        }
        return this;
    }
    
    public final Vector3f set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
    
    /**
     * stores this vector minus vc2 in result; returns null if vc2 is null.
     * @param result if null, a new vector is created.
     */
    public Vector3f sub(Vector3f vc2, Vector3f result) {
        if (vc2 == null) {
            return null;
        }
        if (result == null) {
            result = new Vector3f();
        }
        result.x = x - vc2.x;
        result.y = y - vc2.y;
        result.z = z - vc2.z;
        return result;
    }
    
    /**
     * computes the distance from this vector to a given vector.
     * this in this computations is not changed.
     * @param v
     * @return the distance between this vector and a given vector.
     */
    public float distance(Vector3f v) {
        return MathUtil.sqrt(distanceSquared(v));
    }
    
    /**
     * computes the distance^2 from this vector to a given vector.
     * @param v
     * @return the distance squared
     */
    public float distanceSquared(Vector3f v) {
        float dx = x - v.x;
        float dy = y - v.y;
        float dz = z - v.z;
        float result = dx * dx + dy * dy + dz * dz;
        return result;
    }

    /**
     * Mutates this vector in place and returns this so calls can be chained.
     */
    public Vector3f add(float vx, float vy, float vz) {
        x += vx;
        y += vy;
        z += vz;
        return this;
    }

    public Vector3f cross(Vector3f v, Vector3f result) {
        return cross(v.x, v.y, v.z, result);
    }

    public void setX(float value) {
        x = value;
    }
    /**
     * <code>lerp</code> linearly interpolates between two vectors.
     * @param endVec
     * @param scalar
     */
    public final void lerp(Vector3f endVec, float scalar) {
        x += scalar * (endVec.x - x);
        y += scalar * (endVec.y - y);
        z += scalar * (endVec.z - z);
    }

    public void setY(float value) {
        y = value;
    }
    
    public void setZ(float value) {
        z = value;
    }

    /**
     * Returns the length of this vector.
     * @return the length or magnitude of the vector.
     */
    public float length() {
        return MathUtil.sqrt(lengthSquared());
    }

    public Vector3f scale(float scalar) {
        x *= scalar;
        y *= scalar;
        z *= scalar;
        return this;
    }

    public Vector3f add(Vector3f value) {
        x += value.x;
        y += value.y;
        z += value.z;
        return this;
    }
    
    /** Returns the sum as a new vector, or null if value is null. */
    public Vector3f plus(Vector3f value) {
        if (value == null) {
            return null;
        }
        return new Vector3f(x + value.x, y + value.y, z + value.z);
    }

    /**
     * <code>lengthSquared</code> calculates the squared value of the
     * vector, NOT the length.
     * @return the length squared of the vector.
     */
    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    /**
     * Rotates the Vector3f about the Y axis by the given angle.
     * @param angle
     */
    public void rotateY(float angle) {
        float cosA = (float) Math.cos(angle);
        float sinA = (float) Math.sin(angle);
        float vcX = x;
        float vcZ = z;
        x = (cosA * vcX - sinA * vcZ);
        z = (cosA * vcZ + sinA * vcX);
    }
    /**
     * <code>normalize</code> normalizes the current vector.
     *
     * @return the current vector normalized.
     */
    public final Vector3f normalize() {
        // This holds the squared length; comparing it against 1 avoids a square root when the
        // vector is already unit length.
        float length = lengthSquared();
        if (MathUtil.abs(length - 1) > 0.0001F) {
            // Squared lengths at or below Float.MIN_VALUE collapse to zero instead of dividing by
            // a near-zero root.
            if (length > Float.MIN_VALUE) {
                float l = 1.0F / MathUtil.sqrt(length);
                x *= l;
                y *= l;
                z *= l;
            }
            else {
                x = 0;
                y = 0;
                z = 0;
            }
        }
        return this;
    }

    /** Subtracts value from this vector and returns a copy of the result.
     * @param value 
     */
    public Vector3f minus(Vector3f value) {
        x -= value.x;
        y -= value.y;
        z -= value.z;
        return new Vector3f(this);
    }
    
    public Vector3f negate() {
        x = -x;
        y = -y;
        z = -z;
        return this;
    }
    
    public Vector3f sub(Vector3f value){
        return sub(value, null);
    }
    
    /**
     * <code>dot</code> calculates the dot product of this vector with a
     * provided vector.
     * @return vector dotProd vector
     */
    public float dot(Vector3f vPrime) {
        return x * vPrime.x + y * vPrime.y + z * vPrime.z;
    }

    @Override
    public int hashCode() {
        // Components are truncated to int before shifting, so the bits overlap. Vectors differing
        // only in fractions hash alike, and equals is not overridden.
        return (int) x << 16 | (int) y << 8 | (int) z;
    }
    
    public Vector3f cross(Vector3f value) {
        return cross(value, null);
    }
    
    public Vector3f crossLocal(Vector3f value) {
        return crossLocal(value.x, value.y, value.z);
    }
    
    /**
     * Like cross, but writes into this. Operands are copied first because each new component reads
     * two of the old ones.
     */
    public Vector3f crossLocal(float bx, float by, float bz) {
        float tax, tay, taz, tbx, tby, tbz;
        tbx = bx;
        tby = by;
        tbz = bz;
        tax = x;
        tay = y;
        taz = z;

        x = (tay * tbz) - (taz * tby);
        y = (taz * tbx) - (tax * tbz);
        z = (tax * tby) - (tay * tbx);
        return this;
    }
    @Override
    public String toString() {
        return "Vector3f [X=" + x + ", Y=" + y + ", Z=" + z + "]";
    }
}
