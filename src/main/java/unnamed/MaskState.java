package unnamed;

public class MaskState {
	
	public byte cullMode = 1;

	public void apply(RenderContext gl) {

		gl.setCullMode(cullMode);
		
	}
	/**
	 * Sends the mode only when it differs, copying it first.
	 */
	public void applyChanges(MaskState other, RenderContext gl) {
		if (cullMode != other.cullMode) {
            cullMode = other.cullMode;
            gl.setCullMode(cullMode);
        }
		
	}
	
}
