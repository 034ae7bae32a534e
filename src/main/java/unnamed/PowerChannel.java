/*
 * Sets particle power to the power track's value at its life times basePower.
 */
package unnamed;

public class PowerChannel extends Channel {
	public PowerChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.power;
	}

	@Override
	public void apply(Particle particle) {
		particle.power = ((NoiseFloatTrack)track).valueAt(particle.life) * particle.basePower;
	}
}
