/*
 * Writes the tilt track's value at the particle's life into particle.tilt.
 */
package unnamed;

public class TiltChannel extends Channel {
	public TiltChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.tilt;
	}

	@Override
	public void apply(Particle particle) {
		particle.tilt = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
