package unnamed;

/**
 * A {@link KeyframeTrack} subclass that animates properties best expressed as 3D vectors.
 * As you might expect, interpolation between keyframes is performed linearly in this class.
 */
public class Vector3Track extends KeyframeTrack {

	public Vector3Track() {

		// Starts as one default Vector3f key at time 0.
		setConstant(new Vector3f(), 0.0f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object interpolate(Object a, Object b, float t, float duration) {
		Vector3f vectorA = (Vector3f) a;
		Vector3f vectorB = (Vector3f) b;
		Vector3f v = new Vector3f();
		v.setX(vectorA.getX() + (vectorB.getX() - vectorA.getX()) * t / duration);
		v.setY(vectorA.getY() + (vectorB.getY() - vectorA.getY()) * t / duration);
		v.setZ(vectorA.getZ() + (vectorB.getZ() - vectorA.getZ()) * t / duration);
		return v;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object readKey(DataReader r, Keyframe key) {
		// Java evaluates arguments left to right, so the three reads fill x, y and z in stream
		// order.
		return new Vector3f(r.readFloat(), r.readFloat(), r.readFloat());
	}
	
}
