/*
 * Reads one force: a type byte selects gravity (0) or drag (1), whose parameters follow. Any other
 * byte gives null and reads nothing more.
 */
package unnamed;

public abstract class Force {
	public static Force read(DataReader data) {
		Force force;
		switch (data.readByte()) {
			case 0: {
				GravityForce gravity = new GravityForce();
				force = gravity;
				gravity.load(data);
				break;
			}
			case 1: {
				DragForce drag = new DragForce();
				force = drag;
				drag.load(data);
				break;
			}
			default:
				// unknown force types yield null
				force = null;
				break;
		}
		return force;
	}

	public abstract void apply(Particle particle, float dt);
}
