/*
 * Holds depth settings and sends depth test, depth write and depth function to a RenderContext.
 * The stencil, range and polygon-offset fields are carried here but never sent by either method.
 */
package unnamed;

public class DepthState {
    
	public boolean depthTest = false;
    public boolean depthWrite = false;
    public byte depthFunc = 3;
    public boolean stencilTest = false;
    public int rangeNear = Integer.MAX_VALUE;
    public int rangeFar = Integer.MAX_VALUE;
    public int polygonOffset = 0;
    public byte stencilFunc = 0;
    public byte stencilPass = 0;
    public byte stencilFail = 0;
	public void apply(RenderContext gl) {

		gl.setDepthTest(depthTest);//depthTest
        gl.setDepthWrite(depthWrite);
		gl.setDepthFunc(depthFunc);
		
	}
	/**
	 * Copies each differing field from other and sends only that one, so an unchanged state costs
	 * no calls.
	 */
	public void applyChanges(DepthState other, RenderContext gl) {

	    if (other.depthTest != depthTest) {
	        depthTest = other.depthTest;
	        gl.setDepthTest(depthTest);//depthTest
	    }
	    if (other.depthWrite != depthWrite) {
	        depthWrite = other.depthWrite;
	        gl.setDepthWrite(depthWrite);
	    }
	    if (other.depthFunc != depthFunc) {
	        depthFunc = other.depthFunc;
	        gl.setDepthFunc(depthFunc);
	    }
	}
}
