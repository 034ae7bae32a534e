/*
 * Sets particle distance to the distance track's value at its life plus the particle's
 * baseDistance.
 */
package unnamed;

public class DistanceChannel extends Channel {
	public DistanceChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.distance;
	}

	@Override
	public void apply(Particle particle) {
		particle.distance = ((NoiseFloatTrack)track).valueAt(particle.life) + particle.baseDistance;
	}
}
