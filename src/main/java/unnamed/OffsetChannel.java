/*
 * Sets particle speed to the offset track's value at its life plus baseSpeed.
 */
package unnamed;

public class OffsetChannel extends Channel {
	public OffsetChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.offset;
	}

	@Override
	public void apply(Particle particle) {
		particle.speed = ((NoiseFloatTrack)track).valueAt(particle.life) + particle.baseSpeed;
	}
}
