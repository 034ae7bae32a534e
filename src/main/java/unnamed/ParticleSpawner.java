package unnamed;

import java.util.Vector;

/**
 * Makes a node's new particles: takes each from the engine's pool, starts it as a copy of the
 * node's source particle and places it with the node's spawners, one after another in turn.
 */
public class ParticleSpawner {
	Vector spawners;
	Engine2 engine;
	int next = 0;

	public ParticleSpawner(Vector spawners, Engine2 engine) {
		this.spawners = spawners;
		this.engine = engine;
	}

	public Particle spawn(Particle source, ParticleState state) {
		Particle particle = engine.obtain();
		particle.set(source);
		((Spawner)spawners.elementAt(next)).apply(particle, state);
		next = (next + 1) % spawners.size();
		return particle;
	}

	public void free(Particle particle) {
		engine.free(particle);
	}
}
