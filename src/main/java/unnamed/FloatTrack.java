/*
 * Keyframe track of FloatValue keys, read as one float per key and interpolated linearly; it
 * starts with a single 0 key at time 0.
 */
package unnamed;

public class FloatTrack extends KeyframeTrack {

	public FloatTrack() {
		super();
		setConstant(new FloatValue(0f), 0f);
	}

	FloatValue current;

	@Override
	public Object interpolate(Object a, Object b, float t, float duration) {
		FloatValue vectorA = (FloatValue) a;
		FloatValue vectorB = (FloatValue) b;
		// Builds a new FloatValue on each call, so each stored sample is its own object.
		current = new FloatValue((vectorA.value + (((vectorB.value - vectorA.value)) / duration) * t));
		return current;
	}

	@Override
	public Object readKey(DataReader r, Keyframe key) {
		FloatValue v = new FloatValue(r.readFloat());
		return v;
	}
}
