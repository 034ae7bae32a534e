package unnamed;

/**
 * State of one particle: spawners place it, channels write its properties from their tracks at
 * its life, forces change its speed and direction. A node's source particle is the template every
 * new particle starts from; only its count (the life in whole seconds) is read from it alone.
 */
public class Particle {
	/**
	 * Life in whole seconds. Node.update removes a particle once its life reaches this value.
	 */
	public int count;
	public float life;
	public float alpha = 1;
	public float angle;
	public RgbColor color = new RgbColor(1, 1, 1);
	public float colorScale = 1;
	public float delay;
	public float depth;
	public float distance, baseDistance;
	public float fade;
	public float height = 1;
	public float length = 1, baseLength = 1;
	public float lift;
	public float power = 1, basePower = 1;
	public float scale = 1, baseScale = 1;
	public float skew;
	public float speed, baseSpeed;
	public float speedScale = 1;
	public float spin, baseSpin;
	public float tilt;
	public float turn;
	public float width = 1;
	public Vector3f position = new Vector3f();
	public Vector3f direction = new Vector3f();

	/**
	 * The source particle of a node: its life, then the base values that the current ones start
	 * from.
	 */
	public void load(DataReader data) {
		count = data.readInt();
		// Each current value starts equal to its base, so a particle begins with the values read
		// here.
		speed = baseSpeed = data.readFloat();
		scale = baseScale = data.readFloat();
		length = baseLength = data.readFloat();
		power = basePower = data.readFloat();
		spin = baseSpin = data.readFloat();
		distance = baseDistance = data.readFloat();
		angle = data.readFloat();
		colorScale = data.readFloat();
	}

	/**
	 * Copies every value of the source, so a particle taken back from the pool keeps nothing of
	 * its last life.
	 */
	public void set(Particle source) {
		// Count is not copied, since Node reads the life limit from the source particle only.
		life = source.life;
		alpha = source.alpha;
		angle = source.angle;
		// Color and the vectors are filled with set instead of being reassigned, so a particle
		// never shares these objects with its source.
		color.set(source.color);
		colorScale = source.colorScale;
		delay = source.delay;
		depth = source.depth;
		distance = source.distance;
		baseDistance = source.baseDistance;
		fade = source.fade;
		height = source.height;
		length = source.length;
		baseLength = source.baseLength;
		lift = source.lift;
		power = source.power;
		basePower = source.basePower;
		scale = source.scale;
		baseScale = source.baseScale;
		skew = source.skew;
		speed = source.speed;
		baseSpeed = source.baseSpeed;
		speedScale = source.speedScale;
		spin = source.spin;
		baseSpin = source.baseSpin;
		tilt = source.tilt;
		turn = source.turn;
		width = source.width;
		position.set(source.position);
		direction.set(source.direction);
	}
}
