/*
 * Writes the lift track's value at the particle's life into particle.lift.
 */
package unnamed;

public class LiftChannel extends Channel {
	public LiftChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.lift;
	}

	@Override
	public void apply(Particle particle) {
		particle.lift = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
