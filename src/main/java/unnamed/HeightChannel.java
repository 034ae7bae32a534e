/*
 * Writes the height track's value at the particle's life into particle.height.
 */
package unnamed;

public class HeightChannel extends Channel {
	public HeightChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.height;
	}

	@Override
	public void apply(Particle particle) {
		particle.height = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
