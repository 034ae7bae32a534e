/*
 * Abstract GPU buffer that takes seven floats per vertex, created through the engine factory with
 * a type code.
 */
package unnamed;

public abstract  class QuadBuffer extends GpuResource {

	public QuadBuffer(byte type) {
		super(type);
	}
	
	public static QuadBuffer obtain(byte items) {
		return Engine.getInstance().createQuadBuffer(items);
	}
	
	public abstract void addVertex(float p_0, float p_1, float p_2, float p_3,float p_4, float p_5, float p_6);
}
