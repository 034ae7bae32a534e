package unnamed;

import java.util.Vector;

/**
 * One emitter of an Animation as the data gives it: when it emits (getAnimation), the particle it
 * emits (getSource), where (the spawners), what moves the particles (the forces) and how their
 * properties change over their life (the tracks, through channels). Copies of an Animation share
 * it; their Nodes hold what runs.
 */
public class NodeData {
	public boolean visible;
	public EmitContext animation = new EmitContext();
	public Particle source = new Particle();
	public SpawnerList spawners = new SpawnerList();
	public Vector forces = new Vector();
	public ChannelSet tracks = new ChannelSet();
	public Vector channels = new Vector();

	public EmitContext getAnimation() {
		return animation;
	}

	public Particle getSource() {
		return source;
	}

	/**
	 * The spawners bake their paths over the emission duration once read.
	 */
	public void load(DataReader data) {
		// The read order here is the stream layout. Reordering any read misreads every field after
		// it.
		visible = data.readBoolean();
		animation.duration = data.readFloat();
		animation.time = data.readFloat();
		animation.loop = data.readBoolean();
		animation.rate = data.readFloat();
		source.load(data);
		spawners.load(data);
		// The spawner list is handed to the emission context before emit runs over it.
		animation.nodes = spawners.spawners;
		spawners.emit(animation);
		// A short count, then that many forces. A count of 0 or less reads no forces.
		short forceCount = data.readShort();
		for (int i = 0; i < forceCount; i++) {
			forces.addElement(Force.read(data));
		}
		tracks.load(data);
		// Only enabled tracks get a channel, and they are added in this fixed order. Node.update
		// applies them in the same order.
		if (tracks.alpha.isEnabled()) channels.addElement(new AlphaChannel(tracks));
		if (tracks.color.isEnabled()) channels.addElement(new ColorChannel(tracks));
		if (tracks.delay.isEnabled()) channels.addElement(new DelayChannel(tracks));
		if (tracks.depth.isEnabled()) channels.addElement(new DepthChannel(tracks));
		if (tracks.distance.isEnabled()) channels.addElement(new DistanceChannel(tracks));
		if (tracks.fade.isEnabled()) channels.addElement(new FadeChannel(tracks));
		if (tracks.height.isEnabled()) channels.addElement(new HeightChannel(tracks));
		if (tracks.length.isEnabled()) channels.addElement(new LengthChannel(tracks));
		if (tracks.lift.isEnabled()) channels.addElement(new LiftChannel(tracks));
		if (tracks.offset.isEnabled()) channels.addElement(new OffsetChannel(tracks));
		if (tracks.orbit.isEnabled()) channels.addElement(new OrbitChannel(tracks));
		if (tracks.power.isEnabled()) channels.addElement(new PowerChannel(tracks));
		if (tracks.scale.isEnabled()) channels.addElement(new ScaleChannel(tracks));
		if (tracks.skew.isEnabled()) channels.addElement(new SkewChannel(tracks));
		if (tracks.speed.isEnabled()) channels.addElement(new SpeedChannel(tracks));
		if (tracks.spin.isEnabled()) channels.addElement(new SpinChannel(tracks));
		if (tracks.tilt.isEnabled()) channels.addElement(new TiltChannel(tracks));
		if (tracks.turn.isEnabled()) channels.addElement(new TurnChannel(tracks));
		if (tracks.width.isEnabled()) channels.addElement(new WidthChannel(tracks));
	}
}
