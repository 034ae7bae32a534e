package unnamed;

public class ParticleState {
	public float elapsed = 0;
	public float time = 0;
	public Sampler sampler;

	public ParticleState(Node node) {
		// The sampler reads the node entity's animation nodes.
		sampler = new Sampler(node.entity.getAnimation().nodes, ParticlePool.getInstance());
	}
}
