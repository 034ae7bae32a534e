package unnamed;

public class BlendState {
    /**
     * The constructor gives rgb and alpha the same factor.
     */
    public static final BlendState opaque = new BlendState(1, 0);
    public static final BlendState alphaAdditive = new BlendState(770, 1);
    public static final BlendState alphaBlend = new BlendState(770,
            771);
    public int getSrcRgb() {
        return srcRgb;
    }
    public void setSrcRgb(int srcRgb) {
        this.srcRgb = srcRgb;
    }
    public int srcRgb;
    public int srcAlpha;
    public int dstRgb;
    public int dstAlpha;
	public boolean enabled = true;
	/**
	 * These are not set by the constructor, so they stay 0 until applyChanges copies them from
	 * another state.
	 */
	public byte srcFactor;
	public byte dstFactor;
    public BlendState(int src, int dst) {
        srcRgb = srcAlpha = src;
        dstRgb = dstAlpha = dst;
    }
	/**
	 * Sends all three parts unconditionally.
	 */
	public void apply(RenderContext gl) {
		gl.setBlending(enabled);
		applyFactors(gl);
		applySeparate(gl);
	}
	/**
	 * Copies differing fields from other into this state. Each group is sent once, and only if any
	 * of its fields changed.
	 */
	public void applyChanges(BlendState other, RenderContext gl) {
	    boolean doChangeFactor = false;
	    boolean doChangeSeparate = false;

	    if (other.enabled != enabled) {
	        enabled = other.enabled;
	        gl.setBlending(enabled);
	    }
	    if (other.srcFactor != srcFactor) {
	        srcFactor = other.srcFactor;
	        doChangeFactor = true;
	    }
	    if (other.dstFactor != dstFactor) {
	        dstFactor = other.dstFactor;
	        doChangeFactor = true;
	    }

	    if (doChangeFactor) {
	        applyFactors(gl);
	    }

	    if (other.srcRgb != srcRgb) {
	        srcRgb = other.srcRgb;
	        doChangeSeparate = true;
	    }
	    if (other.srcAlpha != srcAlpha) {
	        srcAlpha = other.srcAlpha;
	        doChangeSeparate = true;
	    }
	    if (other.dstRgb != dstRgb) {
	        dstRgb = other.dstRgb;
	        doChangeSeparate = true;
	    }
	    if (other.dstAlpha != dstAlpha) {
	        dstAlpha = other.dstAlpha;
	        doChangeSeparate = true;
	    }
	    if (doChangeSeparate) {
	        applySeparate(gl);
	    }
	}
	public int getDstRgb() {

		return dstRgb;
	}
	/**
	 * Setters do not touch the context. apply or applyChanges must follow for them to take effect.
	 */
	public void setSrcAlpha(int srcAlpha) {
		this.srcAlpha = srcAlpha;
		
	}
	public void applyFactors(RenderContext gl) {
		gl.setBlendEquation(
                srcFactor,
                dstFactor);
		
	}
	public void setDstRgb(int dstRgb) {
		this.dstRgb = dstRgb;
		
	}
	public void applySeparate(RenderContext gl) {
		gl.setBlendFunc(srcRgb, srcAlpha, dstRgb, dstAlpha);
		
	}
	public void setDstAlpha(int dstAlpha) {
		this.dstAlpha = dstAlpha;
		
	}
    
}
