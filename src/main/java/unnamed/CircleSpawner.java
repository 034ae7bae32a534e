/*
 * Builds an ellipse path around position, turned by rotation, in the form the mode selects.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class CircleSpawner extends Emitter {
	public float radiusX = 50;
	public float radiusY = 50;
	public float rotation = 0;

	@Override
	public void emit(EmitContext context) {
		anchor.set(position);
		switch (mode) {
			case 0: // uniform
				// Uniform: the point count is twice the larger radius plus one, evenly spaced in
				// angle; e.g. radii 50 and 30 give 102 points.
				int segmentCount = ((int)(radiusX > radiusY ? radiusX : radiusY) + 1) * 2;
				path.samples = new Object[segmentCount];
				float delta = MathUtils.PI2 / segmentCount;
				for (int i = 0; i < segmentCount; i++) {
					float a = i * delta;
					Vector2 rot = rotate(MathUtil.cos(a) * radiusX, MathUtil.sin(a) * radiusY, rotation);
					path.samples[i] = new Vector3f(rot.x + position.x, rot.y + position.y, 0);
				}
				break;
			case 1: // sequential
			case 2: // pingpong
				// Sequential and pingpong: one sample per path sample period over duration*rate,
				// plus a closing sample at a full turn.
				segmentCount = (int)(context.duration * rate * path.getSampleRate());
				path.samples = new Object[segmentCount + 1];
				delta = MathUtils.PI2 / segmentCount;
				for (int i = 0; i <= segmentCount; i++) {
					float a = i * delta;
					Vector2 rot = rotate(MathUtil.cos(a) * radiusX, MathUtil.sin(a) * radiusY, rotation);
					path.samples[i] = new Vector3f(rot.x + position.x, rot.y + position.y, 0);
				}
				path.endTime = context.duration * rate;
				break;
			case 3: // fill
				path.keys.removeAllElements();
				// Fill: the y bound at each x is |x/radiusX|*radiusY; e.g. radii 50, x = 25 gives
				// y from 25 down to -24. Each point is kept with probability rate as a time-0 key.
				float step = 1 / radiusX;
				for (int x = (int)radiusX; x >= -radiusX; x--) {
					float angle = MathUtil.asin(x * step);
					float maxY = Math.abs(MathUtil.sin(angle) * radiusY);
					for (int y = (int)maxY; y > -maxY; y--) {
						if (random.next() < rate) {
							Keyframe key = new Keyframe();
							key.time = 0;
							Vector2 rot = rotate(x, y, rotation);
							key.value = new Vector3f(rot.x + position.x, rot.y + position.y, 0);
							path.keys.add(key);
						}
					}
				}
				path.bake();
				break;
		}
	}

	@Override
	public void load(DataReader data) {
		super.load(data);
		radiusX = data.readFloat();
		radiusY = data.readFloat();
		rotation = data.readFloat();
	}
}
