/*
 * Adds gravity to a particle's velocity, which is stored as direction times speed. It adds
 * direction*(alpha*scale + 1)*gravity*dt, then splits the sum back into a speed and a unit
 * direction.
 */
package unnamed;

public class GravityForce extends Force {
	/**
	 * Scratch vectors shared by every instance.
	 */
	public static Vector3f tmpForce = new Vector3f();
	public static Vector3f tmpGravity = new Vector3f();

	public Vector3f direction = new Vector3f(0, 1, 0);
	public float gravity = 9.8f;
	public float scale = 1;

	@Override
	public void apply(Particle particle, float dt) {
		// E.g. alpha 0.5, scale 1, gravity 9.8, dt 0.1 gives 1.5 * 0.98 = 1.47.
		float energy = (particle.alpha * scale + 1) * (gravity * dt);
		tmpGravity.set(direction); tmpGravity.scale(energy);
		tmpForce.set(particle.direction); tmpForce.scale(particle.speed);
		tmpForce.add(tmpGravity);
		particle.speed = tmpForce.length();
		tmpForce.normalize();
		particle.direction.set(tmpForce);
	}

	public void load(DataReader data) {
		direction.x = data.readFloat();
		direction.y = data.readFloat();
		direction.z = data.readFloat();
		gravity = data.readFloat();
		scale = data.readFloat();
	}
}
