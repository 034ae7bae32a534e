/*
 * Places each particle at the spawner's position with a zero direction; emit prepares nothing.
 */
package unnamed;

public class PointSpawner extends Spawner {
	@Override
	public void emit(EmitContext emitter) {
	}
	
	@Override
	public void apply(Particle particle, ParticleState node) {
		particle.direction.set(0, 0, 0);
		particle.position.set(position);
	}
	
	@Override
	public void load(DataReader data) {
		super.load(data);
	}
}
