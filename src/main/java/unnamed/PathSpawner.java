/*
 * Uses points read from the stream as path samples. load sets endTime to the point count over the
 * sample rate, and emit resets it to duration*rate.
 */
package unnamed;

public class PathSpawner extends Emitter {
	@Override
	public void emit(EmitContext context) {
		path.endTime = context.duration * rate;
	}
	
	@Override
	public void load(DataReader data) {
		super.load(data);
		short pointCount = data.readShort();
		path.samples = new Object[pointCount];
		for (int i=0; i<pointCount; i++) {
			float x = data.readFloat();
			float y = data.readFloat();
			float z = data.readFloat();
			path.samples[i] = new Vector3f(x, y, z);
		}
		path.endTime = pointCount / path.getSampleRate();
	}
}
