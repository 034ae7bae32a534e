/*
 * Builds a width-by-height rectangle path whose unrotated lower-left corner is position, turned by
 * rotation about its centre. The centre is also the anchor. Modes 0 to 2 walk the perimeter as
 * five keyframes that start and end at that corner. Mode 3 fills the area with random points.
 */
package unnamed;

public class RectSpawner extends Emitter {
	public float width = 100;
	public float height = 100;
	public float rotation = 0;

	@Override
	public void emit(EmitContext context) {
		path.keys.removeAllElements();

		float halfW = width / 2;
		float halfH = height / 2;

		switch (mode) {
			case 0: // uniform
			case 1: // sequential
			case 2: // pingpong
				float ox = position.x + halfW;
				float oy = position.y + halfH;

				Keyframe key1 = new Keyframe();
				key1.time = 0;
				Vector2 rot1 = rotate(-halfW, -halfH, rotation);
				key1.value = new Vector3f(ox + rot1.x, oy + rot1.y, 0);
				path.keys.add(key1);

				Keyframe key2 = new Keyframe();
				// Key times follow the distance walked: up the left side, across the top, down the
				// right side and back. E.g. width 100, height 50 and total T put the corners at
				// T/6, T/2, 2T/3 and T.
				key2.time = context.duration * rate * height / ((height + width) * 2);
				Vector2 rot2 = rotate(-halfW, halfH, rotation);
				key2.value = new Vector3f(ox + rot2.x, oy + rot2.y, 0);
				path.keys.add(key2);

				Keyframe key3 = new Keyframe();
				key3.time = context.duration * rate * (height + width) / ((height + width) * 2);
				Vector2 rot3 = rotate(halfW, halfH, rotation);
				key3.value = new Vector3f(ox + rot3.x, oy + rot3.y, 0);
				path.keys.add(key3);

				Keyframe key4 = new Keyframe();
				key4.time = context.duration * rate * (height * 2 + width) / ((height + width) * 2);
				Vector2 rot4 = rotate(halfW, -halfH, rotation);
				key4.value = new Vector3f(ox + rot4.x, oy + rot4.y, 0);
				path.keys.add(key4);

				Keyframe key5 = new Keyframe();
				key5.time = context.duration * rate;
				Vector2 rot5 = rotate(-halfW, -halfH, rotation);
				key5.value = new Vector3f(ox + rot5.x, oy + rot5.y, 0);
				path.keys.add(key5);

				path.updateRange();
				break;

			case 3: // fill
				// y runs across the width and x across the height, so slot width*x + y covers each
				// cell once; each cell is kept with probability rate.
				path.samples = new Object[(int)width * (int)height];
				for (int y = 0; y < (int)width; y++) {
					for (int x = 0; x < (int)height; x++) {
						if (random.next() < rate) {
							Vector2 v = rotate(y - halfW, x - halfH, rotation);
							float ox1 = position.x + halfW;
							float oy1 = position.y + halfH;
							path.samples[(int)width * x + y] = new Vector3f(ox1 + v.x, oy1 + v.y, 0);
						}
					}
				}
				break;
		}

		anchor.set(position.x + width / 2, position.y + height / 2, 0);
	}
	
	@Override
	public void load(DataReader data) {
		super.load(data);
		width = data.readFloat();
		height = data.readFloat();
		rotation = data.readFloat();
	}
}
