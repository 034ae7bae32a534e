/*
 * Keyframe track whose values are RgbColor objects, read as three floats r, g, b and interpolated
 * linearly per channel.
 */
package unnamed;

public class ColorTrack extends KeyframeTrack {

	public ColorTrack() {
		super();
		// The track starts with one white key at time 0.
		setConstant(new RgbColor(1f, 1f, 1f), 0f);
	}

	RgbColor current = new RgbColor();

	@Override
	public Object interpolate(Object a, Object b, float t, float duration) {
		RgbColor vectorA = (RgbColor) a;
		RgbColor vectorB = (RgbColor) b;
		// Each channel moves by the fraction t/duration; for example, r from 0 to 1 at t 0.5 with
		// duration 2 gives 0.25.
		current.setR(vectorA.getR() + (vectorB.getR() - vectorA.getR()) * t
				/ duration);
		current.setG(vectorA.getG() + (vectorB.getG() - vectorA.getG()) * t
				/ duration);
		current.setB(vectorA.getB() + (vectorB.getB() - vectorA.getB()) * t
				/ duration);
		return new RgbColor(current);
	}

	@Override
	public Object readKey(DataReader r, Keyframe key) {
		RgbColor v = new RgbColor();
		v.r = r.readFloat();
		v.g = r.readFloat();
		v.b = r.readFloat();
		
		return v;
	}

	@Override
	public void setConstant(Object value, float time) {
		// Replaces every existing key with one key at the given time.
		keys.removeAllElements();
		 Keyframe kf = new Keyframe();
		kf.time = time;
		kf.value = value;
		keys.addElement(kf);
	}

}
