/*
 * Keeps a free-look 3D camera as an eye point plus a right/up/forward basis. setForward,
 * lerpForward and the lookAt helpers change forward and then rebuild right and up from it against
 * world Y. toWorld and toCamera map vectors between camera axes, where the camera looks down its
 * own -z, and world axes. lookAt aims from the current eye, so the eye should be placed first.
 */
package unnamed;

public class Camera3D extends NamedNode {

	public Vector3f eye;

	public Vector3f right;

	public Vector3f up;
	
	public Vector3f forward;

	public Camera3D()
	{
		super("");
		eye = new Vector3f();
		right = new Vector3f(1, 0, 0);
		up = new Vector3f(0, 1, 0);
		forward = new Vector3f(0, 0, -1);
	}

	/**
	 * right is forward crossed with world Y. When forward is nearly vertical that product nears
	 * zero, so the previous right is kept instead. up is then derived from right and forward and
	 * normalized.
	 */
	private void updateBasis() {
		Vector3f lastRight = this.right;

		this.right = this.forward.cross(Vector3f.UNIT_Y);

		if (this.right.lengthSquared() < 0.0001f) {
			this.right = lastRight;
		} else {
			this.right.normalize();
		}
		this.right.cross(this.forward, this.up);
		this.up.normalize();
	}

	public void setEye(float x, float y, float z)
	{
		eye.x = x;
		eye.y = y;
		eye.z = z;
	}

	/**
	 * interval is the fraction of the remaining distance covered: 1 snaps to the target and 0
	 * leaves the eye in place.
	 */
	public void lerpEye(float x, float y, float z, float interval)
	{
		eye.x +=  (x - eye.x )* interval;
		eye.y +=  (y - eye.y )* interval;
		eye.z +=  (z - eye.z )* interval;
	}
	
	public void lookAtPoint(Vector3f point) {
		lookAt(point.x, point.y, point.z);
	}

	public void lerpLookAtPoint(Vector3f point,float interval) {
		lerpLookAt(point.x, point.y, point.z, interval);
	}
	
	
	public Vector3f toWorld(Vector3f vec) {
		Vector3f retVal = new Vector3f();
        // x*right + y*up - z*front
		retVal.x = right.x * vec.x + up.x * vec.y - forward.x * vec.z;

		retVal.y = right.y * vec.x + up.y * vec.y - forward.y * vec.z;

		retVal.z = right.z * vec.x + up.z * vec.y - forward.z * vec.z;

		return retVal;
	}

    public void setForward(float x, float y, float z) {
		float value = 1f / (float)  Math.sqrt(x * x + y* y +z * z );
		this.forward.x = x * value;
		this.forward.y = y * value;
		this.forward.z = z * value;
		this.updateBasis();
	}
    
    /**
     * Blends forward a fraction interval toward the normalized target direction and renormalizes.
     * For example, interval 0.5 from (0,0,-1) toward (1,0,0) gives (0.5,0,-0.5), about
     * (0.707,0,-0.707) after normalizing. The printed messages are diagnostics only and do not
     * stop the update.
     */
    public void lerpForward(float fx, float fy, float fz, float interval) {
		float length =  (float)  Math.sqrt(fx * fx + fy* fy +fz * fz );
		if(length < 0.0001f || length >1000000f)
		{
			System.out.println("odd situaton in calculte s");	
		}
		
		float oneOver = 1f / length;
		float x = fx * oneOver;
		float y = fy * oneOver;
		float z = fz * oneOver;
    	
		this.forward.x += interval * (x - this.forward.x);
		this.forward.y += interval * (y - this.forward.y);
		this.forward.z += interval * (z - this.forward.z);
        this.forward.normalize();
		
		if(this.forward.length() < 0.0001f  ||this.forward.length() >300f)
		{
			System.out.println("odd situaton in calculte Front Vector");	
		}
		
		this.updateBasis();
	}

	/**
	 * Projects vec onto each axis, undoing toWorld while the basis is orthonormal; a world vector
	 * equal to forward maps to (0,0,-1).
	 */
	public Vector3f toCamera(Vector3f vec) {
		Vector3f retVal = new Vector3f();

		retVal.x = vec.x * right.x + vec.y * right.y + vec.z * right.z;
		retVal.y = vec.x * up.x + vec.y * up.y + vec.z * up.z;
		retVal.z = -vec.x * forward.x - vec.y * forward.y - vec.z * forward.z;
		return retVal;
	}

	public void lookAt(float x, float y, float z) {
		setForward(x - this.eye.x, y - this.eye.y, z - this.eye.z);
	}

	public void lerpLookAt(float x, float y, float z,float interval) {
		lerpForward(x - this.eye.x, y - this.eye.y, z - this.eye.z,interval);
	}	
	
	public Vector3f getEye() {
		return eye;
	}

	/**
	 * Moves the eye movementRate units along forward, which setForward and lerpForward keep at
	 * unit length.
	 */
	public void moveForward(float movementRate) {
		eye.x += movementRate * forward.x;
		eye.y += movementRate * forward.y;
		eye.z += movementRate * forward.z;
	}

	/**
	 * Sets right from the angle in the x-z plane and forward as up cross right, without rebuilding
	 * up. With up (0,1,0) and rot 0, right is (1,0,0) and forward (0,0,-1).
	 */
	public void rotateYaw(float rot) {
		right.x = (float) Math.cos(rot);
		right.z = (float) Math.sin(rot);

		forward.x = right.z * up.y - right.y * up.z;
		forward.y = right.x * up.z - right.z * up.x;
		forward.z = right.y * up.x - right.x * up.y;

    }
}
