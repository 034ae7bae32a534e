/*
 * Abstract GPU vertex stream of position and uv vertices, created through the engine factory.
 */
package unnamed;

public abstract class VertexStream extends GpuResource {

	public VertexStream(byte type) {
		super(type);
	}
	
	public static VertexStream obtain(byte items) {
		return Engine.getInstance().createVertexStream(items);
	}
	
	public abstract void addVertex(float x, float y, float z, float u, float v);
}
