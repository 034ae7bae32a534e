package unnamed;

/**
 * Base of the batches that queue geometry and draw it in one call. RenderContext keeps one batch
 * active and flushes it before switching to another or at the end of a frame.
 */
public abstract class Renderer {

	/**
	 * Subclasses draw their queued geometry here in a single call.
	 */
	public abstract void flush();
}
