/*
 * Points each particle along (cos, sin, 0) of particle.angle plus the orbit track's value at its
 * life, a unit vector in the XY plane.
 */
package unnamed;

public class OrbitChannel extends Channel {
	public OrbitChannel(ChannelSet config) {
		super(config);
	}

	@Override
	public void bind(ChannelSet channels) {
		this.track = channels.orbit;
	}

	@Override
	public void apply(Particle particle) {
		float baseAngle = particle.angle;
		float deltaAngle = ((NoiseFloatTrack)track).valueAt(particle.life) + baseAngle;
		float x = MathUtil.cos(deltaAngle);
		float y = MathUtil.sin(deltaAngle);
		particle.direction.set(x, y, 0);
	}
}
