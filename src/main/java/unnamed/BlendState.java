/*
 * Holds one blend configuration and pushes it to a RenderContext, either in full through apply or
 * as a diff through applyChanges. applyChanges copies another state's values into this one and
 * sends only the groups that changed. The three static presets are shared mutable instances.
 */
package unnamed;

public class BlendState {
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
	public byte rgbEquation;
	public byte alphaEquation;
    public BlendState(int src, int dst) {
        // The color and alpha channels start with the same factor pair; the setters can later set
        // them apart.
        srcRgb = srcAlpha = src;
        dstRgb = dstAlpha = dst;
    }
	public void apply(RenderContext gl) {
		gl.setBlending(enabled);
		applyEquation(gl);
		applySeparate(gl);
	}
	/**
	 * Mutates this object to match other, so calling it on one of the static presets changes that
	 * preset for every user. The equation call is made at most once even if both equations differ,
	 * and any change among the four factors likewise triggers a single blend-function call.
	 */
	public void applyChanges(BlendState other, RenderContext gl) {
	    boolean doChangeFactor = false;
	    boolean doChangeSeparate = false;

	    // Blending is toggled independently of equations and factors, so it is sent straight away.
	    if (other.enabled != enabled) {
	        enabled = other.enabled;
	        gl.setBlending(enabled);
	    }
	    if (other.rgbEquation != rgbEquation) {
	        rgbEquation = other.rgbEquation;
	        doChangeFactor = true;
	    }
	    if (other.alphaEquation != alphaEquation) {
	        alphaEquation = other.alphaEquation;
	        doChangeFactor = true;
	    }

	    if (doChangeFactor) {
	        applyEquation(gl);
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
	public void setSrcAlpha(int srcAlpha) {
		this.srcAlpha = srcAlpha;
		
	}
	public void applyEquation(RenderContext gl) {
		gl.setBlendEquation(
                rgbEquation,
                alphaEquation);
		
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
