package unnamed;

public class MaskState {
	
	public byte colorMask = 1;

	public void apply(RenderContext gl) {

		gl.setCullMode(colorMask);
		
	}
	/**
	 * Sends the mask only when it differs, copying it first.
	 */
	public void applyChanges(MaskState other, RenderContext gl) {
		if (colorMask != other.colorMask) {
            colorMask = other.colorMask;
            gl.setCullMode(colorMask);
        }
		
	}
	
}
