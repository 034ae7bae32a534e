/*
 * Sets particle scale to the scale track's value at its life times baseScale.
 */
package unnamed;

public class ScaleChannel extends Channel {
	public ScaleChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.scale;
	}

	@Override
	public void apply(Particle particle) {
		particle.scale = ((NoiseFloatTrack)track).valueAt(particle.life) * particle.baseScale;
	}
}
