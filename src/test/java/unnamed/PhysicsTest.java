package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import org.jbox2d.dynamics.BodyType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 2D physics maps (.map bytes written with StreamUtil) entered through a form's SceneMapNode and
 * stepped by GameLoop ticks; body script actions run through Event.read and Skill.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	SceneRig rig;
	/** The map's init script, or none. */
	ScriptBytes init;

	/** A 20x20 px box fixture (1 m at 20 px/m) of density 1, as GameData's frame lists hold it. */
	static Vector box() {
		StreamUtil w = new StreamUtil();
		w.writeShort(4);
		// Corners at ±10 px make a 20 px square, 1 m at 20 px/m. With density 1 that is 1 kg,
		// which the push figures below rely on.
		for (float v : new float[] {-10, -10, 10, -10, 10, 10, -10, 10}) {
			w.writeFloat(v);
		}
		w.writeFloat(1);
		w.writeFloat(0.5f);
		w.writeFloat(0);
		w.writeBoolean(false);
		Frame frame = new Frame();
		frame.read(new DataReader(w.toByteArray()));
		Vector frames = new Vector();
		frames.addElement(frame);
		return frames;
	}

	/** A hidden ImageSprite (image 0, whose frames are box()) with a body of the given type. */
	static void sprite(StreamUtil w, String name, float x, float y, int bodyType, ScriptBytes script) {
		drawable(w, 2, name, x, y, bodyType, script);
		w.writeByte(0);
		w.writeShort(0);
		for (int i = 0; i < 4; i++) {
			w.writeInt(0);
		}
	}

	/** A hidden ShapeDrawable with a body of the given type: it has no body shapes of its own. */
	static void shape(StreamUtil w, String name, float x, float y, int bodyType) {
		drawable(w, 3, name, x, y, bodyType, null);
		SceneRig.shapeFields(w);
	}

	/** A hidden object's SceneObject and DrawableBase fields, with a body of the given type. */
	static void drawable(StreamUtil w, int type, String name, float x, float y, int bodyType, ScriptBytes script) {
		w.writeByte(type);
		w.writeString(name);
		w.writeInt(4);
		for (float v : new float[] {x, y, 0, 0, 1, 1, 1}) {
			w.writeFloat(v);
		}
		w.writeShort(-1);
		w.writeByte(script == null ? 0 : 1);
		if (script != null) {
			for (byte b : new ScriptBytes().str("s").s(0, 0).b(1).b(0, 0).block(script).b(0, 0).out.toByteArray()) {
				w.writeByte(b);
			}
		}
		w.writeByte(0);
		w.writeByte(1);
		// These tests pass 0 for static bodies and 2 for dynamic ones.
		w.writeByte(bodyType);
		w.writeInt(255);
		for (int i = 0; i < 4; i++) {
			w.writeInt(0);
		}
		w.writeByte(0);
	}

	/**
	 * Writes a .map (gravity 0,10 m/s^2, sleep allowed, 1/60 s steps, 20 px/m; a 480x320 map whose
	 * first cell lists every object), enters a form holding a SceneMapNode for it and runs one tick.
	 */
	PhysicsScene enter(String name, StreamUtil objects, int count) throws Exception {
		StreamUtil w = new StreamUtil();
		w.writeFloat(0);
		w.writeFloat(10);
		w.writeBoolean(true);
		// Each tick steps the world by 1/60 s.
		w.writeFloat(1 / 60f);
		w.writeShort(8);
		w.writeShort(3);
		w.writeFloat(20);
		w.writeShort(480);
		w.writeShort(320);
		w.writeShort(count);
		for (byte b : objects.toByteArray()) {
			w.writeByte(b);
		}
		w.writeShort(480);
		w.writeShort(320);
		w.writeShort(count);
		// The map's first cell lists every object index, so all of them are entered.
		for (int i = 0; i < count; i++) {
			w.writeShort(i);
		}
		for (int i = 0; i < 3; i++) {
			w.writeShort(0);
		}
		w.writeBoolean(false);
		w.writeInt(1600);
		w.writeByte(init == null ? 0 : 1);
		if (init != null) {
			for (byte b : init.out.toByteArray()) {
				w.writeByte(b);
			}
		}
		w.writeByte(-1);
		w.writeByte(0);
		File file = new File(dir.getRoot(), "level0.map");
		FileOutputStream out = new FileOutputStream(file);
		out.write(w.toByteArray());
		out.close();
		String path = file.getAbsolutePath();

		StreamUtil o = new StreamUtil();
		SceneRig.drawable(o, 28, "map", 0, 0, 480, 320);
		// Drops the leading character and the trailing "0.map": "/tmp/x/level0.map" becomes
		// "tmp/x/level".
		o.writeString(path.substring(1, path.length() - 5));
		o.writeShort(0);
		o.writeBoolean(false);
		o.writeBoolean(false);
		rig.enter(o, 1, name);
		rig.frame();
		return (PhysicsScene) World.current;
	}

	void setUp() {
		rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 100, 1, 0, new StreamUtil());
		GameData.getInstance().listsA = new Vector[] {box()};
	}

	/** The live instance of the map's object i. */
	static SceneObject live(World world, int i) {
		// objects[i] is the map's entry; its worldSlot indexes the world's live slots.
		return world.slots[world.objects[i].worldSlot];
	}

	static ScriptBytes f(ScriptBytes s, float... values) {
		for (float v : values) {
			// Float operands travel as their raw int bits.
			s.i(Float.floatToIntBits(v));
		}
		return s;
	}

	static Skill run(SceneObject owner, ScriptBytes... events) {
		Skill skill = ScriptBytes.skill(events);
		skill.setOwner(owner);
		skill.run();
		return skill;
	}

	/**
	 * A ball falls onto the ground; once they touch, the ball's script sees the ground bound (82);
	 * once it sleeps, 108 reports the world settled.
	 */
	@Test
	public void bodiesFallAndTheirContactIsABinding() throws Exception {
		setUp();
		StreamUtil o = new StreamUtil();
		sprite(o, "ground", 100, 200, 0, null);
		sprite(o, "ball", 100, 100, 2, ScriptBytes.cond(82, false, ScriptBytes.then(ScriptBytes.mark(5))).b(1).i(0));
		PhysicsScene world = enter("falling", o, 2);
		// The ball's 82 condition names object 0, so slot 0 must hold the live ground.
		GameData.getInstance().objects[0] = live(world, 0);
		ActorComponent ball = live(world, 1).getBody();

		rig.frame();
		run(live(world, 1), ScriptBytes.op(108).b(0).s(0, 0));
		assertFalse(GameData.getInstance().flagsA[0]);
		assertEquals(0, GameData.getInstance().getPosition(5), 0);
		float y = ball.getPosition().y;
		// Two steps of 1/60 s at 10 m/s^2 drop about 0.008 m, under 0.2 px, so the ball is still
		// near 100.
		assertTrue(y > 100 && y < 101);
		for (int i = 0; i < 120; i++) {
			rig.frame();
		}
		run(live(world, 1), ScriptBytes.op(108).b(0).s(0, 0));
		assertTrue(GameData.getInstance().flagsA[0]);
		assertEquals(1, GameData.getInstance().getPosition(5), 0);
		// resting on the ground: its top 190, the ball's half size 10
		assertEquals(180, ball.getPosition().y, 1);
		assertEquals(100, ball.getPosition().x, 0.1f);
	}

	/** The map's init prologue clones object slot 0 into the world (79), and the clone stays there. */
	@Test
	public void mapPrologueAddsToTheWorld() throws Exception {
		setUp();
		StreamUtil s = new StreamUtil();
		SceneRig.box(s, "ghost", 0, 0, 4, 4);
		GameData.getInstance().objects[0] = SceneObject.createFromStream(new DataReader(s.toByteArray()));
		// The init block runs op 79 on object 0. The clone then appears in objects[1].
		init = new ScriptBytes().str("i").s(0, 0).b(0).b(1).b(0, 0).block(ScriptBytes.op(79).b(1).i(0).s(1))
				.b(0);
		StreamUtil o = new StreamUtil();
		sprite(o, "ball", 100, 100, 2, null);
		PhysicsScene world = enter("prologue", o, 1);
		SceneObject clone = GameData.getInstance().objects[1];
		boolean listed = false;
		// Walks the world's linked slot list from headIndex until a negative link.
		for (int slot = world.headIndex; slot >= 0; slot = world.nextLink[slot]) {
			listed |= world.slots[slot] == clone;
		}
		assertTrue(listed);
	}

	/** 71 restarts the map: the fallen ball is read again and gets a new body where it started. */
	@Test
	public void tickWorldRestartsTheMap() throws Exception {
		setUp();
		StreamUtil o = new StreamUtil();
		sprite(o, "ball", 100, 100, 2, null);
		PhysicsScene world = enter("restart", o, 1);
		for (int i = 0; i < 30; i++) {
			rig.frame();
		}
		// After 30 ticks (0.5 s) a free fall covers about 1.25 m, 25 px, well past 10.
		assertTrue(live(world, 0).getBody().getPosition().y > 110);
		run(live(world, 0), ScriptBytes.op(71));
		rig.frame();
		// Exactly 100: the restart rebuilds the body at its map position instead of keeping the
		// fallen one.
		assertEquals(100, live(world, 0).getBody().getPosition().y, 0);
	}

	/** Ops 56-62, 64, 65 set damping, type, sleep, angle, position, filter, rotation lock, activity. */
	@Test
	public void bodyActionsSetTheBody() throws Exception {
		setUp();
		StreamUtil o = new StreamUtil();
		sprite(o, "ball", 100, 100, 2, null);
		PhysicsScene world = enter("body", o, 1);
		SceneObject owner = live(world, 0);
		org.jbox2d.dynamics.Body body = owner.getBody().body;
		float y = owner.getBody().getPosition().y;

		run(owner, f(ScriptBytes.op(56), 0.5f), f(ScriptBytes.op(57), 0.25f), ScriptBytes.op(58).b(1),
				ScriptBytes.op(59).z(false), f(ScriptBytes.op(60), 1.5f), f(ScriptBytes.op(61), 300, 999),
				ScriptBytes.op(62).i(2).i(4).i(-1), ScriptBytes.op(64).z(false), ScriptBytes.op(65).z(false));
		assertEquals(0.5f, body.getLinearDamping(), 0);
		assertEquals(0.25f, body.getAngularDamping(), 0);
		assertEquals(BodyType.KINEMATIC, body.getType());
		assertFalse(body.isAwake());
		assertEquals(1.5f, body.getAngle(), 1e-6f);
		assertEquals(300, owner.getBody().getPosition().x, 1e-3f);
		assertEquals(y, owner.getBody().getPosition().y, 1e-3f);
		assertEquals(2, body.getFixtureList().getFilterData().categoryBits);
		assertEquals(4, body.getFixtureList().getFilterData().maskBits);
		assertEquals(-1, body.getFixtureList().getFilterData().groupIndex);
		assertTrue(body.isFixedRotation());
		assertFalse(body.isActive());
	}

	/** 54 holds the world still, 97 scales the position, 53 sets gravity, 55 resumes, 96/95 push. */
	@Test
	public void pauseHoldsTheWorldAndPushesMoveBodies() throws Exception {
		setUp();
		StreamUtil o = new StreamUtil();
		sprite(o, "ball", 100, 100, 2, null);
		PhysicsScene world = enter("pause", o, 1);
		SceneObject owner = live(world, 0);
		ActorComponent body = owner.getBody();
		GameData data = GameData.getInstance();
		// Vars 1-4 feed the push ops below: direction (3,4), strength -10, and 5 px for 95.
		data.setScale(1, 3);
		data.setScale(2, 4);
		data.setScale(3, -10);
		data.setScale(4, 5);

		float x = body.getPosition().x;
		float y = body.getPosition().y;
		// 53 sets gravity to zero, so after resuming only the pushes move the ball.
		run(owner, ScriptBytes.op(54), f(ScriptBytes.op(97).b(0), 2), f(ScriptBytes.op(53).b(0).b(0), 0, 0));
		rig.frame();
		assertTrue(world.physics.paused);
		// 97 doubles the position even while the world is held.
		assertEquals(2 * x, body.getPosition().x, 1e-3f);
		assertEquals(2 * y, body.getPosition().y, 1e-3f);

		// 96: impulse 10 px along (3,4) = (0.3,0.4) N s on 1 kg; 95: 5 px along the facing (+x)
		run(owner, ScriptBytes.op(55), ScriptBytes.op(96).b(0).s(3, 1, 2), ScriptBytes.op(95).b(0).i(4));
		rig.frame();
		// 0.3 + 0.25 = 0.55 m/s along x. One 1/60 s step at 20 px/m moves 0.55 * 20 / 60, about
		// 0.18 px.
		assertEquals(2 * x + 0.55f * 20 / 60, body.getPosition().x, 1e-3f);
		assertEquals(2 * y + 0.4f * 20 / 60, body.getPosition().y, 1e-3f);
	}

	/**
	 * A falling ball's object takes its body's pose each tick (whole units, degrees), also after 60
	 * and 61 set it; 54 holds it where it is, and after 55 it falls on from there.
	 */
	@Test
	public void objectsFollowTheirBodiesThroughPauseAndResume() throws Exception {
		setUp();
		StreamUtil o = new StreamUtil();
		shape(o, "ball", 100, 100, 2);
		PhysicsScene world = enter("follow", o, 1);
		SceneObject ball = live(world, 0);
		for (int i = 0; i < 20; i++) {
			rig.frame();
			// The object takes the body's position cut to whole units.
			assertEquals((int) ball.getBody().getPosition().x, ball.getPositionX(), 0);
			assertEquals((int) ball.getBody().getPosition().y, ball.getPositionY(), 0);
		}
		assertEquals(100, ball.getPositionX(), 0);
		assertTrue(ball.getPositionY() > 105);

		run(ball, f(ScriptBytes.op(60), 1.5f), f(ScriptBytes.op(61), 300, 60));
		rig.frame();
		assertEquals(300, ball.getPositionX(), 0);
		assertEquals(60, ball.getPositionY(), 1);
		// 1.5 rad is about 85.94 degrees; the object keeps the rotation in degrees.
		assertEquals(Math.toDegrees(1.5), ball.getRotation(), 1e-3);

		run(ball, ScriptBytes.op(54));
		float paused = ball.getPositionY();
		for (int i = 0; i < 10; i++) {
			rig.frame();
		}
		assertEquals(paused, ball.getPositionY(), 0);
		run(ball, ScriptBytes.op(55));
		rig.frame();
		// The first tick after 55 starts from the held position and moves less than 3 px.
		assertTrue(ball.getPositionY() >= paused && ball.getPositionY() < paused + 3);
		for (int i = 0; i < 10; i++) {
			rig.frame();
		}
		assertTrue(ball.getPositionY() > paused + 3);
	}

	/**
	 * A group of a pivot (static) and a bob (60 px to its right, of the given body type) on a
	 * revolute joint, as GameData's effects hold it; returns a SceneGroup of it at (100,100), turned
	 * by the given degrees.
	 */
	static StreamUtil swing(int bobType, float rotation) {
		StreamUtil g = new StreamUtil();
		SceneRig.object(g, -1, "group", 0, 0, 0);
		g.writeInt(255);
		for (int i = 0; i < 4; i++) {
			g.writeInt(0);
		}
		g.writeByte(0);
		g.writeShort(2);
		sprite(g, "pivot", 0, 0, 0, null);
		sprite(g, "bob", 60, 0, bobType, null);
		g.writeShort(1);
		g.writeByte(1);
		g.writeBoolean(false);
		g.writeShort(0);
		g.writeShort(1);
		for (int v : new int[] {0, 0, -60, 0}) {
			g.writeShort(v);
		}
		g.writeBoolean(false);
		g.writeFloat(0);
		g.writeFloat(0);
		g.writeBoolean(false);
		g.writeFloat(0);
		g.writeFloat(0);
		g.writeShort(2);
		g.writeShort(0);
		g.writeShort(0);
		SpriteGroup group = new SpriteGroup();
		group.read(new DataReader(g.toByteArray()));
		GameData.getInstance().effects = new SpriteGroup[] {group};

		StreamUtil o = new StreamUtil();
		o.writeByte(35);
		o.writeString("swing");
		o.writeInt(4);
		for (float v : new float[] {100, 100, 0, rotation, 1, 1, 1}) {
			o.writeFloat(v);
		}
		o.writeShort(-1);
		o.writeByte(0);
		o.writeByte(0);
		o.writeByte(0);
		o.writeInt(255);
		for (int i = 0; i < 4; i++) {
			o.writeInt(0);
		}
		o.writeByte(0);
		o.writeInt(0);
		return o;
	}

	/** A SceneGroup's two children hang on a revolute joint: the bob swings, 60 px from the pivot. */
	@Test
	public void sceneGroupJointHoldsItsChildren() throws Exception {
		setUp();
		PhysicsScene world = enter("joint", swing(2, 0), 1);
		SceneGroup swing = (SceneGroup) live(world, 0);
		for (int i = 0; i < 30; i++) {
			rig.frame();
		}
		SceneObject bob = swing.children[1];
		assertEquals(100, swing.children[0].getPositionX(), 0);
		assertTrue(bob.getPositionY() > 115);
		float dx = bob.getPositionX() - 100, dy = bob.getPositionY() - 100;
		// The joint keeps the bob 60 px from the pivot at (100,100), within 1.5 px.
		assertEquals(60, Math.sqrt(dx * dx + dy * dy), 1.5);
	}

	/**
	 * A group turned 90 degrees turns its children with it, also when applyBodyDefinitionScaled (as
	 * World.insertObject calls it) builds them again, which leaves no old body or joint behind; 95
	 * passes over the group, which has no body.
	 */
	@Test
	public void sceneGroupBuiltAgainKeepsItsTurn() throws Exception {
		setUp();
		PhysicsScene world = enter("turned", swing(0, 90), 1);
		SceneGroup swing = (SceneGroup) live(world, 0);
		swing.applyBodyDefinitionScaled();
		rig.frame();
		assertEquals(90, swing.children[1].getRotation(), 1e-3f);
		// Building again must leave exactly two bodies and one joint, with no old ones left over.
		assertEquals(2, world.physics.world.getBodyCount());
		assertEquals(1, world.physics.world.getJointCount());
		// Mark 5 is set only if 95 passes over the bodiless group and the script goes on.
		run(swing, ScriptBytes.op(95).b(0).i(0), ScriptBytes.mark(5));
		assertEquals(1, GameData.getInstance().getPosition(5), 0);
	}
}
