/*
 * Writes the fade track's value at the particle's life into particle.fade.
 */
package unnamed;

public class FadeChannel extends Channel {
	public FadeChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.fade;
	}

	@Override
	public void apply(Particle particle) {
		particle.fade = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
