/*
 * Abstract GPU float buffer with resource type 4, created through the engine factory and filled
 * through write.
 */
package unnamed;

public abstract class FloatBuffer2 extends GpuResource {
	public int size = 0;

	public FloatBuffer2(int capacity) {
		super((byte) 4);
	}
	
	public static FloatBuffer2 obtain(int capacity) {
		return Engine.getInstance().createFloatBuffer2(capacity);
	}
	
	public abstract void write(float[] data, int offset, int length);
	
	
}
