/*
 * Writes the speed track's value into particle.speedScale, leaving speed itself unchanged.
 */
package unnamed;

public class SpeedChannel extends Channel {
	public SpeedChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.speed;
	}

	@Override
	public void apply(Particle particle) {
		particle.speedScale = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
