/*
 * Writes the width track's value at the particle's life into particle.width.
 */
package unnamed;

public class WidthChannel extends Channel {
	public WidthChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.width;
	}

	@Override
	public void apply(Particle particle) {
		particle.width = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
