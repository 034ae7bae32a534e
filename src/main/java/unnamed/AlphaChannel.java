/*
 * Sets each particle's alpha to the alpha track's value at the particle's life.
 */
package unnamed;

public class AlphaChannel extends Channel {
	public AlphaChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.alpha;
	}

	@Override
	public void apply(Particle particle) {
		particle.alpha = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
