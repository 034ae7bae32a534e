/*
 * Base for particle spawners. read picks a subclass from a type byte and lets it load itself. emit
 * prepares for a run, and apply places one particle.
 */
package unnamed;

public abstract class Spawner {
	public Vector3f position = new Vector3f();
	public float scale = 1;
	protected FastRandom random = new FastRandom();

	public static Spawner read(DataReader data) {
		byte spawnerType = data.readByte();
		Spawner spawner = null;
		switch (spawnerType) {
			case 0: spawner = new PointSpawner(); break;
			case 1: spawner = new LineSpawner(); break;
			case 2: spawner = new RectSpawner(); break;
			case 3: spawner = new CircleSpawner(); break;
			case 4: spawner = new PathSpawner(); break;
		}
		// A type byte outside 0 to 4 leaves spawner null, so this call throws
		// NullPointerException.
		spawner.load(data);
		return spawner;
	}

	public abstract void emit(EmitContext emitter);
	public abstract void apply(Particle particle, ParticleState node);

	/**
	 * Reads scale, then position x, y and z; subclass load methods call this first, then read
	 * their own fields.
	 */
	public void load(DataReader data) {
		scale = data.readFloat();
		position.x = data.readFloat();
		position.y = data.readFloat();
		position.z = data.readFloat();
	}
}
