/*
 * Bundles mask, blend and depth state: apply sends all three, and applyChanges diffs each against
 * another RenderState, both always in mask, blend, depth order.
 */
package unnamed;

public class RenderState {
	/**
	 * Starts with the same factor pair as the alphaBlend preset, but as its own instance so
	 * changes stay local.
	 */
	public BlendState blend = new BlendState(770, 771);
	public DepthState depth = new DepthState();
	public MaskState mask = new MaskState();

	public BlendState getBlend() {

		return blend;
	}

	public void apply(RenderContext gl) {
		mask.apply(gl);
		blend.apply(gl);
		depth.apply(gl);

	}

	public void applyChanges(RenderState other, RenderContext gl) {
		mask.applyChanges(other.mask, gl);
		blend.applyChanges(other.blend, gl);
		depth.applyChanges(other.depth, gl);
	}

	public DepthState getDepth() {

		return depth;
	}

}
