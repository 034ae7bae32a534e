package unnamed;

import java.util.Vector;

/**
 * One running emitter of an Animation: the particles of its NodeData (entity), placed by
 * transform, which the Animation rebuilds every step.
 */
public class Node {
	/**
	 * Scratch corners shared by every Node. Draw refills them for each particle, so two draws must
	 * not run at once.
	 */
	static Vector3f[] corners = { new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f() };

	public NodeData entity;
	public Matrix4 transform = new Matrix4();
	public Vector particles = new Vector();
	public ParticleState state;

	public Node(NodeData data) {
		entity = data;
		state = new ParticleState(this);
	}

	/**
	 * Gives every particle back and starts emitting from the beginning.
	 */
	public void restart() {
		for (int i = 0; i < particles.size(); i++) {
			// Particles go back to the sampler, so later spawns reuse them.
			state.sampler.free((Particle)particles.elementAt(i));
		}
		particles.removeAllElements();
		state.elapsed = 0;
		state.time = 0;
	}

	/**
	 * One step at the animation's time. Particles are emitted from the emission delay for its
	 * duration (always, when looping). Then each particle ages by dt and dies at the end of its
	 * life; a live one takes its channels' values, then its forces act and it moves along its
	 * direction and turns by its spin.
	 */
	public void update(float time, float dt) {
		EmitContext emission = entity.getAnimation();
		float emitted = time - emission.time;
		// Example: time 2.5, emission time 1 and duration 1 give emitted 1.5, so a non-looping
		// emitter spawns nothing.
		if (emitted >= 0 && (emission.loop || emitted < emission.duration)) {
			state.time += dt;
			state.elapsed += dt;
			// Example: rate 20 gives one particle per 0.05 s, so a 0.12 s step spawns two and
			// carries 0.02. A rate of 0 gives an infinite interval, and nothing spawns.
			float interval = 1 / emission.rate;
			while (state.elapsed >= interval) {
				state.elapsed -= interval;
				particles.addElement(state.sampler.spawn(entity.getSource(), state));
			}
		}

		// Walks backwards so that removing index i leaves the lower, unvisited indexes where they
		// are.
		for (int i = particles.size() - 1; i >= 0; i--) {
			Particle particle = (Particle)particles.elementAt(i);
			particle.life += dt;
			// The source's count is the life limit in seconds. With count 2, a particle is removed
			// once its life reaches 2.
			if (particle.life >= entity.getSource().count) {
				particles.removeElementAt(i);
				state.sampler.free(particle);
				continue;
			}
			// Channels write their track values first, so the forces then act on this step's
			// values.
			for (int c = 0; c < entity.channels.size(); c++) {
				((Channel)entity.channels.elementAt(c)).apply(particle);
			}
			for (int f = 0; f < entity.forces.size(); f++) {
				((Force)entity.forces.elementAt(f)).apply(particle, dt);
			}
			// Example: speed 10, speedScale 0.5 and dt 0.1 move the particle 0.5 units along its
			// direction.
			float step = particle.speed * particle.speedScale * dt;
			particle.position.add(particle.direction.x * step, particle.direction.y * step, particle.direction.z * step);
			particle.angle += particle.spin * dt;
		}
	}

	/**
	 * Each particle is a quad of its colour and alpha, scale * width by scale * height, centred on
	 * its position and spanned by the animation's right and up axes turned by its angle.
	 */
	public void draw(Animation animation, RenderContext renderer) {
		if (!entity.visible) return;
		Vector3f right = animation.rightAxis;
		Vector3f up = animation.upAxis;
		for (int i = 0; i < particles.size(); i++) {
			Particle p = (Particle)particles.elementAt(i);
			float cos = MathUtil.cos(p.angle);
			float sin = MathUtil.sin(p.angle);
			// Half sizes, because each corner sits one half-extent from the centre along each
			// axis.
			float w = p.scale * p.width / 2;
			float h = p.scale * p.height / 2;
			// The right and up axes are turned by the angle in their own plane, then scaled by the
			// half width and half height.
			float rx = (right.x * cos + up.x * sin) * w, ry = (right.y * cos + up.y * sin) * w, rz = (right.z * cos + up.z * sin) * w;
			float ux = (up.x * cos - right.x * sin) * h, uy = (up.y * cos - right.y * sin) * h, uz = (up.z * cos - right.z * sin) * h;
			for (int k = 0; k < 4; k++) {
				// corners in the order (-1,-1), (1,-1), (1,1), (-1,1) of right and up
				float sr = k == 1 || k == 2 ? 1 : -1;
				float su = k >= 2 ? 1 : -1;
				corners[k].set(p.position.x + sr * rx + su * ux, p.position.y + sr * ry + su * uy, p.position.z + sr * rz + su * uz);
				// Offsets are added before the node's transform, so the quad is built in emitter
				// space.
				transform.transform(corners[k]);
			}
			float r = p.color.r, g = p.color.g, b = p.color.b, a = p.alpha;
			renderer.useTriangleBatch().addQuad(corners[0].x, corners[0].y, corners[0].z, corners[1].x, corners[1].y, corners[1].z,
					corners[2].x, corners[2].y, corners[2].z, corners[3].x, corners[3].y, corners[3].z,
					r, g, b, a, r, g, b, a, r, g, b, a, r, g, b, a);
		}
		// drawn now, while the animation has depth writes off
		renderer.activeState.flush();
	}

	/**
	 * A new runner of the same data, with no particles yet.
	 */
	public Node copy() {
		return new Node(entity);
	}
}
