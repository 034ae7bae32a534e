package unnamed;

public abstract class Track {
	public KeyframeTrack keyTrack;
	public KeyframeTrack noiseTrack;
	public boolean looping;
	public float startTime;
	public boolean enabled;
	public boolean noisy;

	FastRandom random = new FastRandom();
	
	/**
	 * A disabled track reads only its flag; the noise track is present only when the noisy flag
	 * is set.
	 */
	public void load(DataReader data) {
		enabled = data.readBoolean();
		if (enabled) {
			keyTrack.read(data);
			startTime = data.readFloat();
			looping = data.readBoolean();
			noisy = data.readBoolean();
			if (noisy) {
				noiseTrack.read(data);
			}
		}
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Recreates random if it was cleared, then refreshes both key ranges.
	 */
	public void reset() {
		if (random == null) random = new FastRandom();
		keyTrack.updateRange();
		noiseTrack.updateRange();
	}
}
