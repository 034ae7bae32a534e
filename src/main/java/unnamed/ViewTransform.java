package unnamed;

public class ViewTransform {
	public static Matrix4 matrixTemp = new Matrix4();
	public static Vector3f offsetTemp = new Vector3f();
	public static Vector3f positionTemp = new Vector3f();
	
	/**
	 * applies billboard-style transformations so the object will always rotate along with
	 * the view.
	 */
	public static void applyTransform(Camera2 camera, SceneObject obj_posn, Matrix4 output) {
		// The negated camera position, transformed by output, gives the direction between object
		// and camera.
		offsetTemp.set(camera.eye);
		offsetTemp.negate();

		output.transform(offsetTemp, positionTemp);
		
		// Cancel out the y component so that objects still billboard but only
		// around the up-axis
		positionTemp.y = 0;
		// Zeroing y before normalizing limits the rotation to the up axis. A camera straight above
		// gives a zero-length vector.
		positionTemp.normalize();
		
		// Rotation about y built from the normalized direction's x and z components: the object's
		// z axis turns to face the camera.
		matrixTemp.set
		(-positionTemp.z, 0, -positionTemp.x, 0, 
		 0, 1, 0, 0, 
		 positionTemp.x, 0, -positionTemp.z, 0,
		 0, 0, 0, 1);
		output.multiply(matrixTemp);
	}
}
