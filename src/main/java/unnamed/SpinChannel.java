/*
 * Sets particle spin to the spin track's value at its life times baseSpin.
 */
package unnamed;

public class SpinChannel extends Channel {
	public SpinChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.spin;
	}

	@Override
	public void apply(Particle particle) {
		particle.spin = ((NoiseFloatTrack)track).valueAt(particle.life) * particle.baseSpin;
	}
}
