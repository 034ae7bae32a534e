/*
 * Each step removes the fraction strength*dt*(1 + length*drag) of a particle's speed.
 */
package unnamed;

public class DragForce extends Force {
	float factor;

	public float strength = 1.2f;
	public float drag = 1f;

	@Override
	public void apply(Particle particle, float dt) {
		// nothing to slow down when the particle isn't moving
		if (particle.speed == 0) return;

		factor = particle.length * drag;
		factor = strength * dt * (1 + factor);
		// Above 1 the particle stops; e.g. strength 1.2, dt 0.5, length 1, drag 1 gives 1.2, so
		// speed becomes 0.
		if (factor > 1) {
			factor = 1;
			particle.speed = 0;
		}

		particle.speed -= particle.speed * factor;
	}

	public void load(DataReader data) {
		strength = data.readFloat();
		drag = data.readFloat();
	}
}
