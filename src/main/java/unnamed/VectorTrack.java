/*
 * Keyframe track of FiveFloats keys. Each key is read as five floats in x, y, z, w, v order, and
 * all five components are interpolated linearly.
 */
package unnamed;

public class VectorTrack extends KeyframeTrack {

	public VectorTrack() {
		super();
		// The default key at time 0 has x, y and z at 0 and w and v at 1.
		setConstant(new FiveFloats(), 0f);
	}

	FiveFloats current = new FiveFloats();

	@Override
	public Object interpolate(Object a, Object b, float t, float duration) {
		FiveFloats vectorA = (FiveFloats) a;
		FiveFloats vectorB = (FiveFloats) b;
		// For example, w going from 1 to 3 at t 1 with duration 4 gives 1.5.
		current.setX(vectorA.getX() + (vectorB.getX() - vectorA.getX()) * t
				/ duration);
		current.setY(vectorA.getY() + (vectorB.getY() - vectorA.getY()) * t
				/ duration);
		current.setZ(vectorA.getZ() + (vectorB.getZ() - vectorA.getZ()) * t
				/ duration);
		current.setW(vectorA.getW() + (vectorB.getW() - vectorA.getW()) * t
				/ duration);
		current.setV(vectorA.getV() + (vectorB.getV() - vectorA.getV()) * t
				/ duration);
		// current is reused on every call, but each returned sample is a new FiveFloats copied
		// from it.
		return new FiveFloats(current);
	}

	@Override
	public Object readKey(DataReader r, Keyframe key) {
		FiveFloats v = new FiveFloats();
		v.x = r.readFloat();
		v.y = r.readFloat();
		v.z = r.readFloat();
		v.w= r.readFloat();
		v.v= r.readFloat();
		
		return v;
	}

	@Override
	public void setConstant(Object value, float time) {
		keys.removeAllElements();
		 Keyframe kf = new  Keyframe();
		kf.time = time;
		kf.value = value;
		keys.addElement(kf);
	}

}
