package unnamed;

import java.util.Vector;

/**
 * When and how fast a node emits: from time (the delay into the animation) for duration seconds,
 * or for ever when loop is set, rate particles per second. The spawners bake their paths over
 * this duration, and nodes holds them.
 */
public class EmitContext {
	public float duration;
	public float time;
	public boolean loop;
	/**
	 * Particles per second; at 20 over a 0.5 s duration, ten particles are emitted.
	 */
	public float rate;
	public Vector nodes;
}
