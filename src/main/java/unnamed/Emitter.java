/*
 * Base for spawners that place particles along a path. Subclasses fill the path in emit. apply
 * picks a position by mode: modes 0 and 3 take a random sample, mode 1 walks the path over node
 * time, and mode 2 walks it out and back. It can then aim the particle toward or away from anchor.
 */
package unnamed;

public abstract class Emitter extends Spawner {
	/**
	 * Every Emitter shares these, so read the result of rotate before calling it again.
	 */
	public static Vector2 tmpPoint = new Vector2();
	public static Transform2D tmpTransform = new Transform2D();

	// Rotates (x, y) by angle; the result lives in the shared tmpPoint
	public static Vector2 rotate(float x, float y, float angle) {
		tmpTransform.setRotation(angle);
		tmpPoint.set(x, y);
		tmpTransform.transform(tmpPoint, tmpPoint);
		return tmpPoint;
	}

	public Vector3Track path = new Vector3Track();
	public byte mode = 0;
	public float rate = 1;
	public float phase = 0;
	public boolean reverse = false;
	public Vector3f anchor = new Vector3f();
	public byte orient = 0;

	@Override
	public void apply(Particle particle, ParticleState node) {
		particle.direction.set(0, 0, 0);
		switch (mode) {
			case 0: // uniform
			case 3: // fill
				particle.position.set((Vector3f)path.samples[random.nextInt(path.samples.length)]);
				break;
			case 1: // sequential
				// Sequential: time is shifted by phase as a fraction of endTime and wrapped.
				// Adding endTime keeps the reverse sum from going negative. E.g. endTime 2, phase
				// 0.25, time 0.5 forward gives 3 % 2 = 1.
				node.time %= path.endTime;
				float timeOffset = phase * path.endTime;
				float time = reverse
					? timeOffset + path.endTime - node.time
					: timeOffset + path.endTime + node.time;
				time %= path.endTime;
				particle.position.set((Vector3f)path.valueAt(time));
				break;
			case 2: // pingpong
				// Pingpong: one cycle lasts 2*endTime, and its second half is mirrored. Reverse
				// adds an extra endTime. E.g. endTime 1, time 1.25 forward gives 1.25, which
				// mirrors to 0.75.
				node.time %= (path.endTime * 2);
				timeOffset = phase * path.endTime;
				time = reverse
					? timeOffset + (path.endTime * 3) + node.time
					: timeOffset + (path.endTime * 2) + node.time;
				time %= (path.endTime * 2);
				if (time > path.endTime) {
					time = (path.endTime * 2) - time;
					particle.position.set((Vector3f)path.valueAt(time));
				} else {
					particle.position.set((Vector3f)path.valueAt(time));
				}
				break;
		}

		// Orient 1 points the unit direction at anchor and 2 points it away; any other value keeps
		// the zero direction.
		switch (orient) {
			case 1: // toward anchor
				particle.direction.set(
					anchor.x - particle.position.x,
					anchor.y - particle.position.y,
					anchor.z - particle.position.z
				);
				particle.direction.normalize();
				break;
			case 2: // away from anchor
				particle.direction.set(
					particle.position.x - anchor.x,
					particle.position.y - anchor.y,
					particle.position.z - anchor.z
				);
				particle.direction.normalize();
				break;
			case 0:
			default:
				break;
		}
	}

	@Override
	public void load(DataReader data) {
		super.load(data);
		rate = data.readFloat();
		mode = data.readByte();
		phase = data.readFloat();
		reverse = data.readBoolean();
		orient = data.readByte();
	}
}
