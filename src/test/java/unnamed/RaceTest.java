package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;

import cn.eden.GameHost;

/**
 * The 3D race as a form's MapNode loads it: a .map3d (a three-point track, one opponent, at most one
 * item) and the db.bin config block, written with StreamUtil; the showroom and the minimap drawn
 * through TriggerObject. GameData variables: 0-6 the race camera (GameConfig), 7 the map index,
 * 10-36 the config's variables (GameConfig.load order); flag 6 = introAnimationFlag.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	/**
	 * Indices into GameData's variables, inside the config range 10-36 that config() and
	 * loadData() fill.
	 */
	static final int LAP_VAR = 13, POSITION_VAR = 12;
	String dir;
	GameHost host;
	RenderContext g;
	final List<Renderable> shapes = new ArrayList<Renderable>();
	final List<Matrix4> drawMatrices = new ArrayList<Matrix4>();
	/** Each drawn shape's model matrix at the time it was drawn. */
	final List<Matrix4> offsets = new ArrayList<Matrix4>();
	final List<float[]> fills = new ArrayList<float[]>();

	@Before
	public void setUp() throws IOException {
		host = GameHost.start();
		GameLoop loop = new GameLoop(Engine.getInstance(), 480, 320);
		loop.ticker.width = 480;
		loop.ticker.height = 320;
		g = new GlRenderContext(((AndroidGameApp) Engine.getInstance()).getGLInterface()) {
			@Override
			public void drawShape(Renderable shape) {
				shapes.add(shape);
				// The reference is stored, not a copy, because the tests check identity against
				// the camera's view matrix and the projection matrix.
				drawMatrices.add(UniformNames.viewProjection);
				Matrix4 offset = new Matrix4();
				// Shapes without an offset are recorded with a fresh Matrix4, so offsets always
				// lines up index for index with shapes.
				if (shape.getOffset() != null) {
					offset.set(shape.getOffset());
				}
				offsets.add(offset);
				super.drawShape(shape);
			}
		};
		g.init();
		g.triangleBatch = new TriangleBatch(g) {
			@Override
			public void addTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3,
					float z3, float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2,
					float r3, float g3, float b3, float a3) {
				// Each record holds the three (x, z) pairs at 0-5 and the first vertex's r, g, b
				// at 6-8; the minimap test reads colours from 6-8.
				fills.add(new float[] {x1, z1, x2, z2, x3, z3, r1, g1, b1});
				super.addTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, r1, g1, b1, a1, r2, g2, b2, a2, r3, g3, b3, a3);
			}
		};
		File tmp = Files.createTempDirectory("race").toFile();
		tmp.deleteOnExit();
		// The leading slash is dropped because names are read as relative to the root; write()
		// puts it back. For example, "/tmp/race1" becomes "tmp/race1", and mesh and map names are
		// built from that.
		dir = tmp.getAbsolutePath().substring(1);
		// One triangle (.gen: header, VERT floats, TUVC bytes) serves as every mesh.
		StreamUtil mesh = new StreamUtil();
		mesh.writeInt(0x47454E20);
		mesh.writeShort(11);
		mesh.writeByte(3);
		mesh.writeFloat(1);
		mesh.writeShort(0);
		mesh.writeShort(0);
		mesh.writeShort(0);
		mesh.writeInt(0x56455254);
		// 36 bytes are nine floats: three vertices of three coordinates each.
		mesh.writeShort(36);
		// A flat triangle at y = 0, 20 wide and 20 deep.
		for (float f : new float[] {-10, 0, 0, 10, 0, 0, 0, 0, 20}) {
			mesh.writeFloat(f);
		}
		mesh.writeInt(0x54555643);
		// Six colour bytes, 0 to 200 in steps of 40.
		mesh.writeShort(6);
		for (int i = 0; i < 6; i++) {
			mesh.writeByte(i * 40);
		}
		write("tri.gen", mesh);
		loadData();
		// Static state outlives a single test, so the gun count, models, preview and minimap are
		// reset before every race.
		Car.destroyedGunCount = 0;
		// The game loads db.bin once; the models built from the previous load's meshes go with it.
		GameConfig.primaryModel = GameConfig.secondaryModel = GameConfig.tertiaryModel = GameConfig.quaternaryModel = null;
		ShipPreview.initialized = false;
		MiniMap.texture = null;
	}

	void write(String name, StreamUtil bytes) throws IOException {
		File file = new File("/" + dir + "/" + name);
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes.toByteArray());
		out.close();
	}

	/** db.bin: header, 34 sound paths, 8 meshes, empty tables, the config block, 8 particle effects. */
	void loadData() throws IOException {
		float[] vars = new float[40];
		float[] values = {100, 40, 10, 100, 1, 1, 0};
		for (int i = 0; i < values.length; i++) {
			// Every value is stored as its meaning times 800. For example, 72 km/h is written as
			// 57600.
			vars[i] = values[i] * 800;
		}
		vars[16] = 0;            // shipIndexVar: ship 0
		vars[17] = 72 * 800;     // speedVar: player top speed, km/h
		vars[18] = 1 * 800;      // distanceVar: player's seconds to 100 km/h
		vars[28] = 3 * 800;      // totalVar: laps
		vars[34] = 80 * 800;     // cameraYVar
		vars[35] = 290 * 800;    // cameraZVar
		StreamUtil w = new StreamUtil();
		w.writeFloats(vars);
		w.writeBooleans(new boolean[16]);
		// intProps list 0, the intro camera's moves: the grid, then the player.
		w.writeShort(1);
		w.writeShort(2);
		w.writeInt(0);
		w.writeInt(2);
		for (int i = 0; i < 3; i++) {
			w.writeShort(0);
		}
		w.writeInt(0);
		w.writeShort(4);
		for (int i = 0; i < 4; i++) {
			w.writeShort(0);
		}
		w.writeShort(34);
		for (int i = 0; i < 34; i++) {
			w.writeString("s" + i);
		}
		w.writeShort(0);
		// Both mesh lists get eight entries, and every entry is the one shared triangle file.
		for (int list = 0; list < 2; list++) {
			w.writeShort(8);
			for (int i = 0; i < 8; i++) {
				w.writeString(dir + "/tri");
			}
		}
		w.writeShort(0);
		w.writeInt(0);
		w.writeInt(0);
		for (int i = 0; i < 11; i++) {
			w.writeShort(0);
		}
		w.writeBoolean(true);
		config(w);
		w.writeShort(8);
		for (int i = 0; i < 8; i++) {
			w.writeString("fx" + i);
			w.writeInt(1);
			for (int f = 0; f < 7; f++) {
				w.writeFloat(0);
			}
			w.writeBoolean(false);
			w.writeShort(0);
		}
		w.writeShort(0);
		// The whole block is read in one pass, so a wrong count or field order here misreads
		// everything after it.
		GameData.getInstance().loadLevel(new DataReader(w.toByteArray()));
	}

	/** GameConfig.load: field of view 75, near 1, far 500000; meshes 0 hull, 1 wing, 2-5 start line, 6 missile, 7 beacon. */
	static void config(StreamUtil w) {
		for (float f : new float[] {20, 660, 0, 50, 100}) {
			w.writeFloat(f);
		}
		w.writeInt(75);
		w.writeInt(1);
		w.writeInt(500000);
		// The config's variable slots 10 to 29, in load order; loadData() sets vars 10-36 to
		// match.
		for (int i = 10; i <= 29; i++) {
			w.writeShort(i);
		}
		for (int i = 1; i <= 5; i++) {
			w.writeShort(i);
		}
		w.writeShort(1);
		w.writeShort(0);
		w.writeShort(1);
		// The ship scale that showroomDrawsTheChosenShip reads back from the preview's transform.
		w.writeFloat(0.75f);
		for (float[] v : new float[][] {{-14, 4, -19}, {14, 4, -19}, {-14, 4, 18}, {14, 4, 18}, {0, 0, 0},
				{-12, 13, 30}, {12, 13, 30}}) {
			w.writeFloat(v[0]);
			w.writeFloat(v[1]);
			w.writeFloat(v[2]);
		}
		w.writeShort(1);
		// The opponent's 54 km/h is 15 m/s (54 / 3.6), against the player's 72 km/h, which is 20
		// m/s.
		w.writeFloat(2);          // opponent: seconds to 100 km/h
		w.writeFloat(54);         // top speed, km/h
		w.writeShort(0);          // ship
		w.writeFloat(2);          // sideways m/s
		for (int i = 0; i < 4; i++) {
			w.writeInt(0);
		}
		w.writeBoolean(false);
		for (int i = 0; i < 5; i++) {
			w.writeInt(0);
		}
		w.writeBoolean(false);
		for (int id : new int[] {0, 2, 0}) {
			w.writeShort(id);
		}
		for (int i = 0; i < 4; i++) {
			w.writeFloat(0);
		}
		w.writeShort(7);
		w.writeShort(6);
		for (int id = 0; id < 8; id++) {
			w.writeShort(id);     // intro, spark, smoke, fire, dust, splash, explosion, shield
		}
		for (int id : new int[] {30, 6, 7, 8, 9, 10}) {
			w.writeShort(id);
		}
		w.writeFloat(0);
		w.writeFloat(0.8f);
		w.writeShort(11);
		for (int id : new int[] {3, 4, 5, 0, 0, 0, 0, 0, 0, 31, 32, 33, 34, 35, 36}) {
			w.writeShort(id);
		}
		for (int i = 0; i < 14; i++) {
			w.writeShort(i);
		}
	}

	/**
	 * Writes race0.map3d (1000 x 1000, 4 x 4 cells; the track (0,0,-400) (0,0,400) (0,0,-400), 800
	 * long; opponent 0) with an item of the given behaviour (-1: none) on the player's lane 200 along
	 * the track, and loads it through a MapNode.
	 */
	MapNode race(int behaviour) throws IOException {
		StreamUtil w = new StreamUtil();
		// A 4 x 4 grid of 250-unit cells covers the 1000 x 1000 map.
		w.writeInt(1000);
		w.writeInt(1000);
		w.writeShort(250);
		w.writeShort(4);
		w.writeShort(4);
		for (int i = 0; i < 16; i++) {
			w.writeShort(0);
		}
		// Item count 0 or 1; a present item is followed by a -1 terminator.
		w.writeShort(behaviour < 0 ? 0 : 1);
		if (behaviour >= 0) {
			// The item sits at x 30, the player's lane, and z -200, which is 200 along from the
			// track's start at -400.
			record(w, 40, 30, -200, true, behaviour);
			w.writeShort(-1);
		}
		w.writeShort(1);
		record(w, 41, 0, 0, false, 0);
		// The last point repeats the first, which closes the loop.
		w.writeFloats(new float[] {0, 0, -400, 0, 0, 400, 0, 0, -400});
		w.writeShort(0);
		w.writeByte(0);
		w.writeByte(-1);
		w.writeByte(0);
		w.writeBytes(new byte[] {0});
		write("race0.map3d", w);
		MapNode node = new MapNode();
		node.mapName = dir + "/race";
		node.mapIndexVar = 7;
		// The map name plus variable 7 (0) gives dir/race0, the file written above.
		node.refresh();
		return node;
	}

	/** A SceneObject record at (x, 0, z), with a ScriptValues whose version picks the behaviour. */
	static void record(StreamUtil w, int type, float x, float z, boolean values, int version) {
		w.writeByte(type);
		w.writeString("o");
		w.writeInt(0);
		w.writeFloat(x);
		w.writeFloat(0);
		w.writeFloat(z);
		w.writeFloat(0);
		for (int i = 0; i < 3; i++) {
			w.writeFloat(1);
		}
		w.writeShort(-1);
		w.writeByte(0);
		w.writeByte(values ? 1 : 0);
		if (values) {
			w.writeShort(version);
			w.writeShort(0);
		}
		w.writeByte(0);
	}

	/** Ticks the race until done holds; false if it never did within 200 ticks. */
	static boolean tickUntil(MapNode node, java.util.concurrent.Callable<Boolean> done) throws Exception {
		// At most 200 ticks of 25 each, so the helper returns false instead of looping forever.
		for (int i = 0; i < 200; i++) {
			node.update(25);
			if (done.call()) {
				return true;
			}
		}
		return false;
	}

	static Object dynamic(Class<?> type) {
		TileWorld world = TileWorld.instance;
		for (int i = 0; i < world.dynamicCount; i++) {
			if (type.isInstance(world.dynamicObjects[i])) {
				return world.dynamicObjects[i];
			}
		}
		return null;
	}

	@Test
	public void carsDriveTheTrackAndCountLaps() throws Exception {
		MapNode node = race(-1);
		RaceLevel level = RaceLevel.instance;
		Car player = level.player;
		Car opponent = level.cars[0];
		assertEquals(2, level.cars.length);
		assertTrue(opponent.computerDriven);
		for (int i = 0; i < 150; i++) {
			node.update(25);
		}
		// 20 m/s against the opponent's 15: past the start line (260) and one lap of 800.
		assertTrue(player.getDistance() > 260 + 800);
		assertTrue(opponent.getDistance() > 500 && opponent.getDistance() < player.getDistance());
		// Laps done is the distance past startOffset divided by the 800-unit lap, rounded down.
		assertEquals((int) ((player.getDistance() - RaceLevel.startOffset) / 800), player.lapsDone);
		assertEquals(1, player.lapsDone);
		assertEquals(2, player.lap);
		assertEquals(2, GameData.getInstance().getPosition(LAP_VAR), 0.001f);
		// posX is the distance within the current lap.
		assertEquals(player.getDistance() % 800, player.posX, 0.01f);
		// Ranked by distance; the HUD shows the player first. Left lane: -1.5 m = x +30 on this track.
		assertEquals(0, player.rank);
		assertEquals(1, opponent.rank);
		assertEquals(1, GameData.getInstance().getPosition(POSITION_VAR), 0.001f);
		assertEquals(30, player.position.x, 0.01f);

		// A frame: each car's hull and the start line go through the SceneRenderer, nearest first,
		// under the chase camera's view-projection; the 2D one is back after.
		node.drawWithTransform(g);
		Mesh hull = GameData.getInstance().getLabel(0);
		Vector3f eye = TileWorld.instance.camera.eye;
		float last = 0;
		int hulls = 0;
		for (int i = 0; i < shapes.size(); i++) {
			Matrix4 m = offsets.get(i);
			float d = new Vector3f(m.m03, m.m13, m.m23).distance(eye);
			// Draws must come nearest first, so each shape's distance from the eye is never below
			// the one before it.
			assertTrue(d >= last);
			last = d;
			for (Car car : level.cars) {
				if (shapes.get(i) == hull && new Vector3f(m.m03, m.m13, m.m23).distance(car.position) < 0.01f) {
					// Bit 1 marks the player's hull and bit 2 the opponent's; 3 means both were
					// drawn at their own cars.
					hulls |= car == player ? 1 : 2;
				}
			}
		}
		assertEquals(3, hulls);
		assertTrue(shapes.contains(GameData.getInstance().getLabel(2)));
		assertSame(TileWorld.instance.camera.getViewMatrix(), drawMatrices.get(0));
		assertSame(g.projectionMatrix, UniformNames.viewProjection);
	}

	/** A drag steers the player's car while the finger is down; once it lifts, the car goes straight. */
	@Test
	public void touchSteersOnlyWhileTheFingerIsDown() throws Exception {
		MapNode node = race(-1);
		Car player = RaceLevel.instance.player;
		ScreenScale.computeScale();
		float lane = player.posZ;
		host.touch(MotionEvent.ACTION_DOWN, 200, 100).touch(MotionEvent.ACTION_MOVE, 260, 100);
		steer(node, 2);
		assertTrue(player.posZ > lane);
		host.touch(MotionEvent.ACTION_UP, 260, 100);
		lane = player.posZ;
		steer(node, 5);
		// A delta of 0: once the finger lifts, the lane must not change at all.
		assertEquals(lane, player.posZ, 0);
	}

	/** Race ticks with the game's input steps before each. */
	static void steer(MapNode node, int ticks) {
		for (int i = 0; i < ticks; i++) {
			InputState.update();
			Collision.update();
			node.update(25);
		}
	}

	@Test
	public void introCameraRunsBeforeTheRace() throws Exception {
		GameData data = GameData.getInstance();
		// Lock and transition are set before race(), so the intro camera takes over from the very
		// first tick.
		data.flagsA[GameConfig.CAMERA_LOCK_FLAG] = true;
		data.setScale(GameConfig.CAMERA_TRANSITION, 2);
		MapNode node = race(-1);
		Car player = RaceLevel.instance.player;
		Camera2 camera = TileWorld.instance.camera;
		// Move 0 turns toward the last car (the player) in two ticks, after the tick that starts it.
		for (int i = 0; i < 3; i++) {
			node.update(25);
		}
		Vector3f aim = new Vector3f(player.position.x, player.position.y + 50, player.position.z).sub(camera.eye)
				.normalize();
		assertEquals(0, aim.distance(camera.forward), 0.001f);
		// Move 2, then the end of the list releases the lock; the cars stood still meanwhile.
		for (int i = 0; i < 4; i++) {
			node.update(25);
		}
		assertFalse(data.flagsA[GameConfig.CAMERA_LOCK_FLAG]);
		// Both cars are still at their starting distance of 100 while the intro camera holds the
		// lock.
		assertEquals(100, player.getDistance(), 0);
		for (int i = 0; i < 20; i++) {
			node.update(25);
		}
		assertTrue(player.getDistance() > 100);
		// After the intro, the chase camera sits 100 behind the player on z.
		assertEquals(player.position.z - 100, camera.eye.z, 0.01f);
	}

	@Test
	public void itemsActOnTheCarReachingThem() throws Exception {
		// 0 Shooter: fires a missile that spares the car it was aimed at.
		MapNode node = race(0);
		final Car player = RaceLevel.instance.player;
		assertTrue(tickUntil(node, () -> dynamic(TrackMissile.class) != null));
		assertSame(player, ((TrackMissile) dynamic(TrackMissile.class)).target);
		// 1 Bomber: leaves a mine at the car's height.
		node = race(1);
		final Car bombed = RaceLevel.instance.player;
		assertTrue(tickUntil(node, () -> dynamic(HomingMissile.class) != null));
		assertEquals(bombed.position.y, ((HomingMissile) dynamic(HomingMissile.class)).position.y, 0.001f);
		// 2 LightBomber: one hit, which costs the car most of its speed on its next update.
		node = race(2);
		final Car hit = RaceLevel.instance.player;
		assertTrue(tickUntil(node, () -> hit.damage == 1));
		float before = hit.velocity;
		node.update(25);
		assertEquals(0, hit.damage);
		assertTrue(hit.velocity < before * 0.5f);
		// 3 TrackingGun: locks on to the player behind it and is destroyed when it reaches him.
		node = race(3);
		assertTrue(tickUntil(node, () -> Car.destroyedGunCount == 1));
		// 4 AirStrike: the player picks up a boost or a missile; the HUD flag is set.
		node = race(4);
		final Car picker = RaceLevel.instance.player;
		assertTrue(tickUntil(node, () -> picker.speedBoost > 0 || dynamic(TrackMissile.class) != null));
		assertTrue(GameData.getInstance().flagsA[6]);
		// 5 OscillatingSprite: the beacon slows the car in its zone.
		node = race(5);
		final Car slowed = RaceLevel.instance.player;
		assertTrue(tickUntil(node, () -> slowed.slowTimer > 0));
		for (int i = 0; i < 30; i++) {
			node.update(25);
		}
		// The 0.001 margin allows for float rounding at the 10 cap.
		assertTrue(slowed.velocity <= 10.001f);
	}

	/** A TriggerObject record (DrawableBase at 10, 20, 100 x 80) with the given action. */
	TriggerObject trigger(int action) {
		StreamUtil w = new StreamUtil();
		record(w, 33, 0, 0, false, 0);
		w.writeInt(255);
		for (int v : new int[] {10, 20, 100, 80}) {
			w.writeInt(v);
		}
		w.writeByte(0);
		w.writeByte(0);
		w.writeShort(15);
		w.writeShort(0);
		w.writeShort(0);
		w.writeByte(0);
		w.writeShort(action);
		TriggerObject trigger = (TriggerObject) SceneObject.createFromStream(new DataReader(w.toByteArray()));
		trigger.update(25);
		return trigger;
	}

	@Test
	public void showroomDrawsTheChosenShip() {
		trigger(0).drawContent(g);
		// Hull and wings, seen through the showroom camera; the 2D view-projection is back after.
		assertEquals(2, shapes.size());
		assertSame(GameData.getInstance().getLabel(0), shapes.get(0));
		assertSame(GameData.getInstance().getLabel(1), shapes.get(1));
		assertSame(ShipPreview.camera.getViewMatrix(), drawMatrices.get(0));
		assertEquals(0.75f, ShipPreview.objects[0].parts[0].transform.m00, 0.001f);
		assertSame(g.projectionMatrix, UniformNames.viewProjection);
	}

	@Test
	public void minimapDrawsTrackAndRacers() throws Exception {
		MapNode node = race(-1);
		for (int i = 0; i < 40; i++) {
			node.update(25);
		}
		fills.clear();
		trigger(1).drawContent(g);
		// Triangles are batched, so the batch is flushed before addTriangle's records are counted.
		g.activeState.flush();
		assertFalse(MiniMap.enabled);
		assertNotNull(MiniMap.texture);
		// Into the texture: the track strip (2 triangles a segment, white) and the start arrow (black).
		List<float[]> white = new ArrayList<float[]>();
		// The three-point track has two segments of two triangles each, so the first four fills
		// are the strip; r and b of 1 mark them white.
		for (float[] t : fills.subList(0, 4)) {
			assertEquals(1, t[6], 0);
			assertEquals(1, t[8], 0);
			white.add(t);
		}
		assertEquals(0, fills.get(4)[6], 0);
		// On screen: a yellow dot per car, then the player's red one, on the strip moved to (10, 20).
		float[] red = fills.get(fills.size() - 1);
		assertEquals(1, red[6], 0);
		assertEquals(0, red[7], 0);
		// The centre of the red dot's triangle, minus the trigger's (10, 20) origin, puts it in
		// the strip's coordinates.
		float dotX = (red[0] + red[2] + red[4]) / 3 - 10, dotZ = (red[1] + red[3] + red[5]) / 3 - 20;
		float minX = 1e9f, maxX = -1e9f, minZ = 1e9f, maxZ = -1e9f;
		for (float[] t : white) {
			for (int i = 0; i < 6; i += 2) {
				minX = Math.min(minX, t[i]);
				maxX = Math.max(maxX, t[i]);
				minZ = Math.min(minZ, t[i + 1]);
				maxZ = Math.max(maxZ, t[i + 1]);
			}
		}
		// Three units of slack let the dot sit on the strip's edge.
		assertTrue(dotX > minX - 3 && dotX < maxX + 3 && dotZ > minZ - 3 && dotZ < maxZ + 3);
	}
}
