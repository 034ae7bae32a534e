/*
 * Plays a group of nodes on a fixed clock of 30 steps per second. load reads a header and one Node
 * per record. reset restarts the nodes and derives duration from them. update turns real elapsed
 * time into whole steps that rebuild each node's transform and advance it. At duration the
 * animation wraps to time 0 or stops for good, and draw renders the nodes with depth writes off
 * while playing.
 */
package unnamed;

import java.util.Vector;

public class Animation {
	/**
	 * Shared by every instance: when set, update and draw use only the first node.
	 */
	static public boolean singleNodeOnly = false;
	public float originX;
	public float originY;
	public float originZ;
	public float offsetX;
	public float offsetY;
	public float offsetZ;
	public float angle;
	public Vector nodes = new Vector();
	public float time = 0;
	public float duration = 2;
	public boolean loop = true;
	public String name = null;
	public float scaleX=1, scaleY=1;
	public float minX=Float.MIN_VALUE, maxX=Float.MAX_VALUE;
	public float minY=Float.MIN_VALUE, maxY=Float.MAX_VALUE;
	public boolean playing = true;
	public boolean finished = false;
	public int count = 1;

	public Vector3f upAxis = new Vector3f(0, 1, 0);
	public Vector3f rightAxis = new Vector3f(1, 0, 0);

	public float accumulator = 0;

	/**
	 * duration becomes the largest, over all nodes, of the node animation's duration plus its time
	 * plus its source count; e.g. 2 + 0.5 + 10 gives 12.5, and with no nodes it is 0.
	 */
	public void reset() {
		int nodeCount = nodes.size();
		float longestLifetime = 0;
		for (int i = 0; i < nodeCount; i++) {
			Node node = (Node)nodes.elementAt(i);
			node.restart();
			float nodeLifetime = node.entity.getAnimation().duration + node.entity.getAnimation().time;
			int particleLifetime = node.entity.getSource().count;
			nodeLifetime += particleLifetime;
			if (nodeLifetime > longestLifetime) {
				longestLifetime = nodeLifetime;
			}
		}

		playing = true;
		finished = false;
		accumulator = 0;
		duration = longestLifetime;
		time = 0;
	}

	public void update(float dt) {
		if (finished) return;
		// Simulate @ 30fps
		accumulator += dt;
		// The do-while runs only after a full step is banked; e.g. dt 0.05 runs one step and keeps
		// about 0.0167 for the next call.
		if (accumulator < 0.033333335f) return;

		do {
			accumulator -= 0.033333335f;
			time += 0.033333335f;

			if (time > duration) {
				// On a wrap, only nodes whose own animation does not loop are restarted; looping
				// nodes carry on.
				if (loop) {
					time = 0;
					int nodeCount = nodes.size();
					if (nodeCount > 1 && singleNodeOnly) nodeCount = 1;
					for (int i = 0; i < nodeCount; i++) {
						Node node = (Node)nodes.elementAt(i);
						if (node.entity.getAnimation().loop) continue;
						node.restart();
					}
				} else {
					playing = false;
					finished = true;
					return;
				}
			}

			int nodeCount = nodes.size();
			if (nodeCount > 1 && singleNodeOnly) nodeCount = 1;
			for (int i = 0; i < nodeCount; i++) {
				Node node = (Node)nodes.elementAt(i);
				// Each step starts the transform from identity, so invisible nodes keep identity;
				// angle is in degrees.
				node.transform.setIdentity();
				if (node.entity.visible) {
					node.transform.translate(offsetX, offsetY, offsetZ);
					node.transform.scale(scaleX, scaleY, 1);
					node.transform.rotateZ((float)Math.toRadians(angle));
				}
				node.update(time, 0.033333335f);
			}
		} while (!(accumulator < 0.033333335f));
	}
	
	public void draw(RenderContext renderer) {
		if (playing) {
			DepthState d = renderer.getStateTracker().getDepth();
			d.depthWrite = false;
			d.apply(renderer);
			int nodeCount = nodes.size();
			if (nodeCount > 1 && singleNodeOnly) nodeCount = 1;
			for (int i = 0; i < nodeCount; i++) {
				((Node)nodes.elementAt(i)).draw(this, renderer);
			}
			renderer.applyState();
		}
	}

	/**
	 * The stream order is name, count, origin, minX, maxX, minY, maxY, loop, then a short node
	 * count and that many node records.
	 */
	public void load(DataReader data) {
		name = data.readString();
		count = data.readInt();
		originX = data.readFloat();
		originY = data.readFloat();
		originZ = data.readFloat();
		minX = data.readFloat();
		maxX = data.readFloat();
		minY = data.readFloat();
		maxY = data.readFloat();
		loop = data.readBoolean();
		short nodeCount = data.readShort();
		for (int i = 0; i < nodeCount; i++) {
			NodeData nodeData = new NodeData();
			nodeData.load(data);
			Node node = new Node(nodeData);
			nodes.add(node);
		}
	}

	public Animation copy() {
		Animation c = new Animation();
		c.loop = loop;
		c.playing = playing;
		c.time = time;
		c.duration = duration;
		int nodeCount = nodes.size();
		for (int i = 0; i < nodeCount; i++) {
			Node node = ((Node)nodes.elementAt(i)).copy();
			c.nodes.addElement(node);
		}
		// reset restarts the copied nodes and recomputes duration, time and playing.
		c.reset();
		return c;
	}

	@Override
	public Object clone() {
		return copy();
	}
}
