/*
 * Sets each particle's color to the color track's value at its life, then multiplies it by
 * colorScale.
 */
package unnamed;

public class ColorChannel extends Channel {
	public ColorChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.color;
	}

	@Override
	public void apply(Particle particle) {
		particle.color.set(((NoiseColorTrack)track).valueAt(particle.life)).multiply(particle.colorScale);
	}
}
