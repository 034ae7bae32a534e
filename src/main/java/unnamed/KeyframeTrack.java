/*
 * Base class for animation tracks. It keeps keyframes in keys, while subclasses supply how two key
 * values are interpolated and how one key value is read. read loads keys from a DataReader.
 * updateRange then expands them through sample into the samples array at sampleRate per time unit
 * and records the first and last key times. valueAt maps a time onto a sample index. bake instead
 * copies the key values themselves into samples and then empties keys.
 */
package unnamed;

import java.util.Vector;

public abstract class KeyframeTrack {

	
	// Appends the interpolated samples between key1 and key2, or key1's value alone for the last key.
	private void addSamples(Vector v, Keyframe key1, Keyframe key2) {
		// key2 is null only for the final key.
		if (key2 == null) {
			v.addElement(key1.value);
		} else {
			float length;
			int samples;
			if (key2 != null) {
				length = key2.time - key1.time;
				// For example, keys at times 0 and 2 give 60 samples at t = 0, 1/30, …, 59/30. A
				// zero-length gap gives no samples, so interpolate is never called with duration
				// 0.
				samples = (int) (sampleRate * length);
			} else {
				length = 0;
				samples = 0;
			}
			for (int i = 0; i < samples; i++) {
				float t = (float) i / (float) sampleRate;
				v.addElement(interpolate(key1.value, key2.value, t, length));
			}
		}
	}

	public Object valueAt(float t) {
		// Times before startTime return the first sample; this needs samples to be non-empty.
		if (t < startTime) {
			return samples[0];
		} else {
			// The index is elapsed time multiplied by sampleRate. For example, t 1.5 past
			// startTime gives index 45. Times past the end clamp to the last sample.
			int index = (int) ((t - startTime) * (float) sampleRate);
			if (index >= samples.length) {
				index = samples.length - 1;
			}
			return samples[index];
		}

	}

	
	
	
	public abstract Object interpolate(Object a, Object b, float t,
			float duration);

	
	/**
	 * The number of samples per time unit that sample uses and valueAt indexes by.
	 */
	private int sampleRate=30;

	public abstract Object readKey(DataReader r, Keyframe key);

	public void updateRange() {
		sample();
		// Requires at least one key. After bake has emptied keys, this call throws.
		startTime = ((Keyframe) keys.elementAt(0)).time;
		endTime = ((Keyframe) keys.elementAt(keys.size() - 1)).time;
	}
	public float startTime=0;
	public float endTime=0;

	public void setConstant(Object value, float time) {
		keys.removeAllElements();
		Keyframe kf = new Keyframe();
		kf.time = time;
		kf.value = value;
		keys.addElement(kf);
	}

	public void read(DataReader r) {
		keys.removeAllElements();
		// A count of zero leaves keys empty.
		short count = r.readShort();
		for (int i = 0; i < count; i++) {
			Keyframe key = new Keyframe();
			key.time = r.readFloat();
			key.value = readKey(r, key);
			keys.add(key);
		}

	}
	
	public Object[] samples;
	public Vector keys = new Vector();
	public void bake() {
		samples = new Object[keys.size()];
		for (int i = 0; i < samples.length; i++) {
			samples[i] = ((Keyframe) keys.get(i)).value;
		}
		keys.removeAllElements();
	}
	// Expands the keyframes into samples taken sampleRate times per time unit.
	public void sample() {

		Vector v = new Vector();
		for (int i = 0; i < keys.size(); i++) {
			Keyframe key1 = (Keyframe) keys.elementAt(i);
			addSamples(v, key1,
					i + 1 < keys.size() ? (Keyframe) keys.elementAt(i + 1)
							: null);
		}

		// Returns one value per step of each gap, plus the last key's value.
		samples = new Object[v.size()];
		v.copyInto(samples);
	}
	public int getSampleRate(){
		return sampleRate;
	}
}
