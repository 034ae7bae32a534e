package unnamed;

public abstract class Track {
	public KeyframeTrack keyTrack;
	public KeyframeTrack sampledTrack;
	public boolean looping;
	public float scale;
	public boolean enabled;
	public boolean sampled;

	FastRandom random = new FastRandom();
	
	/**
	 * A disabled track reads only its flag; the sampled data is present only when the sampled flag
	 * is set.
	 */
	public void load(DataReader data) {
		enabled = data.readBoolean();
		if (enabled) {
			keyTrack.read(data);
			scale = data.readFloat();
			looping = data.readBoolean();
			sampled = data.readBoolean();
			if (sampled) {
				sampledTrack.read(data);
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
		sampledTrack.updateRange();
	}
}
