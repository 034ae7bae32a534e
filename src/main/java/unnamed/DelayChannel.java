/*
 * Writes the delay track's value at the particle's life into particle.delay.
 */
package unnamed;

public class DelayChannel extends Channel {
	public DelayChannel(ChannelSet config) {
		super(config);
	}
	
	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.delay;
	}

	@Override
	public void apply(Particle particle) {
		particle.delay = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
