package unnamed;

/**
 * The property tracks of a node, one per channel. Each holds the value a particle keeps until the
 * track starts; channels are made only for the tracks the data enables.
 */
public class ChannelSet {
	/**
	 * The starting values are 1, or white for color, for alpha, color, height, length, power,
	 * scale, speed, spin and width; 0 for the rest.
	 */
	public NoiseFloatTrack alpha = new NoiseFloatTrack(1);
	public NoiseColorTrack color = new NoiseColorTrack(new RgbColor(1, 1, 1));
	public NoiseFloatTrack delay = new NoiseFloatTrack(0);
	public NoiseFloatTrack depth = new NoiseFloatTrack(0);
	public NoiseFloatTrack distance = new NoiseFloatTrack(0);
	public NoiseFloatTrack fade = new NoiseFloatTrack(0);
	public NoiseFloatTrack height = new NoiseFloatTrack(1);
	public NoiseFloatTrack length = new NoiseFloatTrack(1);
	public NoiseFloatTrack lift = new NoiseFloatTrack(0);
	public NoiseFloatTrack offset = new NoiseFloatTrack(0);
	public NoiseFloatTrack orbit = new NoiseFloatTrack(0);
	public NoiseFloatTrack power = new NoiseFloatTrack(1);
	public NoiseFloatTrack scale = new NoiseFloatTrack(1);
	public NoiseFloatTrack skew = new NoiseFloatTrack(0);
	public NoiseFloatTrack speed = new NoiseFloatTrack(1);
	public NoiseFloatTrack spin = new NoiseFloatTrack(1);
	public NoiseFloatTrack tilt = new NoiseFloatTrack(0);
	public NoiseFloatTrack turn = new NoiseFloatTrack(0);
	public NoiseFloatTrack width = new NoiseFloatTrack(1);

	/**
	 * Reads the tracks in the order of the fields and samples each, so it can be read at once.
	 */
	public void load(DataReader data) {
		// This order is the order in the data; adding, removing or moving a field shifts every
		// track after it.
		Track[] tracks = { alpha, color, delay, depth, distance, fade, height, length, lift, offset,
				orbit, power, scale, skew, speed, spin, tilt, turn, width };
		for (int i = 0; i < tracks.length; i++) {
			tracks[i].load(data);
			// reset right after each load, before the next track is read.
			tracks[i].reset();
		}
	}
}
