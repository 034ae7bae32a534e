/*
 * Holds a node's elapsed and time counters and a ParticleSpawner over its animation's nodes.
 */
package unnamed;

public class ParticleState {
	public float elapsed = 0;
	public float time = 0;
	public ParticleSpawner sampler;

	public ParticleState(Node node) {
		sampler = new ParticleSpawner(node.entity.getAnimation().nodes, ParticlePool.getInstance());
	}
}
