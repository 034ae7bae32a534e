/*
 * Sets particle length to the length track's value at its life times baseLength.
 */
package unnamed;

public class LengthChannel extends Channel {
	public LengthChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.length;
	}

	@Override
	public void apply(Particle particle) {
		particle.length = ((NoiseFloatTrack)track).valueAt(particle.life) * particle.baseLength;
	}	
}
