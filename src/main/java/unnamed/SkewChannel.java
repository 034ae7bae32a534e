/*
 * Writes the skew track's value at the particle's life into particle.skew.
 */
package unnamed;

public class SkewChannel extends Channel {
	public SkewChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.skew;
	}

	@Override
	public void apply(Particle particle) {
		particle.skew = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
