/*
 * Orders scene objects by squared distance to the camera eye, nearest first; squared distances
 * keep the same order as real distances without a square root.
 */
package unnamed;

public class NearFirstComparator implements CameraComparator{
	
	private Camera2 camera;
	
	private float distanceTo(SceneObject item) {
		Vector3f itemPos = item.getPosition();
		Vector3f cameraPos = camera.getEye();
		return itemPos.distanceSquared(cameraPos);
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		SceneObject item1 = (SceneObject) obj1;
		SceneObject item2 = (SceneObject) obj2;
		
		float distance1 = distanceTo(item1);
		float distance2 = distanceTo(item2);
		
		// Distances 4 and 9 give -1, so the nearer item sorts first; equal distances tie.
		return distance1 == distance2 ? 0 : distance1 < distance2 ? -1 : 1;
	}

	@Override
	public void setCamera(Camera2 camera) {
		this.camera = camera;
	}

}
