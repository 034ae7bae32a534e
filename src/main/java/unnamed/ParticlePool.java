package unnamed;

import java.util.Vector;

/**
 * The particle system: a pool of dead particles that every node takes its new ones from and
 * gives its dead ones back to.
 */
public class ParticlePool {
	static ParticlePool instance;
	Vector pool = new Vector();

	/**
	 * Made on first call; every caller after that shares this one pool.
	 */
	public static ParticlePool getInstance() {
		if (instance == null) instance = new ParticlePool();
		return instance;
	}

	/**
	 * Empties the pool; a newly loaded map starts without the particles of the last one.
	 */
	public void init() {
		pool.removeAllElements();
	}

	public Particle obtain() {
		if (pool.isEmpty()) return new Particle();
		// Takes from the end, so the particle freed last is reused first; an empty pool makes a
		// new one.
		return (Particle)pool.remove(pool.size() - 1);
	}

	public void free(Particle particle) {
		pool.addElement(particle);
	}
}
