package unnamed;

import java.util.Vector;

/**
 * Makes a node's new particles: takes each from the particle pool, starts it as a copy of the
 * node's source particle and places it with the node's spawners, one after another in turn.
 */
public class ParticleSpawner {
	Vector spawners;
	ParticlePool pool;
	int next = 0;

	/**
	 * spawners must hold at least one spawner, or spawn fails on its first call.
	 */
	public ParticleSpawner(Vector spawners, ParticlePool pool) {
		this.spawners = spawners;
		this.pool = pool;
	}

	public Particle spawn(Particle source, ParticleState state) {
		Particle particle = pool.obtain();
		// The copy comes first so the spawner's placement lands on top of it rather than being
		// overwritten.
		particle.set(source);
		((Spawner)spawners.elementAt(next)).apply(particle, state);
		// Spawners take turns: with three, next runs 0, 1, 2, 0, 1.
		next = (next + 1) % spawners.size();
		return particle;
	}

	public void free(Particle particle) {
		pool.free(particle);
	}
}
