/*
 * Writes the depth track's value at the particle's life into particle.depth.
 */
package unnamed;

public class DepthChannel extends Channel {
	public DepthChannel(ChannelSet config) {
		super(config);
	}
	
	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.depth;
	}

	@Override
	public void apply(Particle particle) {
		particle.depth = ((NoiseFloatTrack)track).valueAt(particle.life);
	}
}
