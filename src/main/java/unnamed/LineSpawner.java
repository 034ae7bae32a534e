/*
 * Describes a straight path from position to end as two keyframes, at time 0 and at duration*rate.
 * By default it runs from (-50, 0, 0) to (50, 0, 0).
 */
package unnamed;

public class LineSpawner extends Emitter {
	public Vector3f end = new Vector3f();

	public LineSpawner() {
		this.position.set(-50, 0, 0);
		this.end.set(50, 0, 0);
	}
	
	@Override
	public void emit(EmitContext context) {
		path.keys.removeAllElements();
		Keyframe key1 = new Keyframe();
		key1.time = 0;
		// The keyframes hold references to position and end, not copies.
		key1.value = position;
		path.keys.add(key1);
		Keyframe key2 = new Keyframe();
		key2.time = context.duration * rate;
		key2.value = end;
		path.keys.add(key2);
		path.updateRange();
	}
	
	@Override
	public void load(DataReader data) {
		super.load(data);
		end.x = data.readFloat();
		end.y = data.readFloat();
		end.z = data.readFloat();
	}
}
