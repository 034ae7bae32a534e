package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;

/**
 * Forms' scene objects read from bytes written with StreamUtil, ticked by GameLoop.update and drawn
 * by GameLoop.render; the assertions are on what reaches the 2D batches.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneObjectsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** Two frames of one 16x16 part, the second moved 10 to the right; one tick each. */
	static byte[] ani() {
		StreamUtil w = new StreamUtil();
		w.writeShort(1);
		for (int v : new int[] {0, 0, 16, 16}) {
			w.writeShort(v);
		}
		w.writeShort(2);
		for (int dx : new int[] {0, 10}) {
			w.writeByte(1);
			for (int v : new int[] {0, 0, dx, 0}) {
				w.writeShort(v);
			}
			w.writeByte(1);
			for (int v : new int[] {0, 0, 16, 16}) {
				w.writeShort(v);
			}
			w.writeByte(0);
		}
		w.writeShort(1);
		w.writeByte(2);
		for (int v : new int[] {0, 1, 1, 1}) {
			w.writeByte(v);
		}
		w.writeByte(0);
		return w.toByteArray();
	}

	/** Screen x, y of the top-left corner of the n-th filled box (two triangles each). */
	static float[] box(SceneRig rig, int n) {
		float x = Float.MAX_VALUE, y = Float.MAX_VALUE;
		// Each box is two triangles, so box n is fills 2n and 2n+1. For example, box 1 is fills 2
		// and 3.
		for (int t = 2 * n; t < 2 * n + 2; t++) {
			float[] tri = rig.fills.get(t);
			for (int i = 0; i < 6; i += 2) {
				x = Math.min(x, tri[i]);
				y = Math.min(y, tri[i + 1]);
			}
		}
		return new float[] {x, y};
	}

	/** Writes walk.ani (ani()) and returns the name GameData's animation list gives it. */
	String aniName() throws Exception {
		File file = new File(dir.getRoot(), "walk.ani");
		FileOutputStream out = new FileOutputStream(file);
		out.write(ani());
		out.close();
		// Drops the leading slash and the four characters of ".ani". For example,
		// "/tmp/j/walk.ani" becomes "tmp/j/walk".
		return file.getAbsolutePath().substring(1, file.getAbsolutePath().length() - 4);
	}

	/** An AnimatedActor of animation 0 at (100,50): its sequence and the variables driving both (0: none). */
	static void walker(StreamUtil o, int sequence, int animVar, int sequenceVar) {
		SceneRig.object(o, 1, "walker", 0, 100, 50);
		o.writeShort(0);
		o.writeShort(sequence);
		o.writeInt(animVar);
		o.writeInt(sequenceVar);
	}

	/** A 10x10 box whose tween runs x from x0 to x1. */
	static void tweenBox(StreamUtil o, String name, int x0, int x1) {
		SceneRig.object(o, 3, name, 0, 0, 0);
		o.writeInt(255);
		for (int v : new int[] {0, 0, 10, 10}) {
			o.writeInt(v);
		}
		o.writeByte(1);
		for (int v : new int[] {x0, x1, 0, 0, 10, 10, 10, 10}) {
			o.writeInt(v);
		}
		SceneRig.shapeFields(o);
	}

	/** A grid of the given width, 40 high, of columns x 1 cells of a 4x4 box; its variables from first on. */
	static void grid(StreamUtil o, int width, int columns, int first) {
		SceneRig.composite(o, 24, "grid", 0, 0, width, 40, 1);
		SceneRig.box(o, "cell", 0, 0, 4, 4);
		// The columns, one row, then three variables from first, and below five more from first +
		// 3 to first + 7.
		for (int v : new int[] {columns, 1, first, first + 1, first + 2}) {
			o.writeInt(v);
		}
		o.writeByte(0);
		for (int i = 3; i < 8; i++) {
			o.writeInt(first + i);
		}
	}

	/** A path from (0,100) to (100,100) placing a 4x4 box, with its counter and timer variables. */
	static void path(StreamUtil o, int counter, int timer, int frames, int points, boolean followsScroll) {
		SceneRig.composite(o, 26, "path", 0, 0, 0, 0, 1);
		SceneRig.box(o, "dot", 0, 0, 4, 4);
		for (float v : new float[] {0, 100, 100, 100}) {
			o.writeFloat(v);
		}
		for (int v : new int[] {counter, timer, frames, points}) {
			o.writeInt(v);
		}
		o.writeBoolean(followsScroll);
		o.writeBoolean(false);
		o.writeBoolean(false);
		o.writeInt(0);
		o.writeInt(0);
	}

	@Test
	public void frameAnimationAdvancesEachTick() throws Exception {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[] {aniName()}, 1, 1, 0, new StreamUtil());
		StreamUtil objects = new StreamUtil();
		walker(objects, 0, 0, 0);
		rig.enter(objects, 1, "animation");

		float[] xs = new float[3];
		for (int i = 0; i < 3; i++) {
			rig.frame();
			assertEquals(1, rig.images.size());
			xs[i] = rig.images.get(0)[0];
		}
		// the first tick already steps to frame 1 (moved 10), the second wraps back to frame 0
		assertEquals(10 * ScreenScale.widthRatio, xs[0] - xs[1], 0.01f);
		assertEquals(xs[0], xs[2], 0.01f);
	}

	/** FrameLoopNode > RangeGroupNode > EasedRangeNode (frames 0..10) drives a box's Tween 0..100. */
	@Test
	public void tweenFollowsTheTimeline() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 1, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.composite(o, 12, "loop", 0, 0, 0, 0, 1);
		SceneRig.composite(o, 13, "range", 0, 0, 0, 0, 1);
		SceneRig.composite(o, 14, "ease", 0, 0, 0, 0, 1);
		tweenBox(o, "mover", 0, 100);
		o.writeByte(0);
		o.writeByte(0);
		o.writeShort(0);
		o.writeShort(10);
		o.writeByte(0);
		o.writeBoolean(true);
		o.writeShort(-1);
		o.writeShort(10);
		rig.enter(o, 1, "tween");

		rig.frame();
		float first = box(rig, 0)[0];
		rig.frame();
		// The tween covers 0 to 100 over frames 0 to 10, so one frame moves the box 10.
		assertEquals(10 * ScreenScale.widthRatio, box(rig, 0)[0] - first, 0.01f);
	}

	/**
	 * A range of the one frame 10 on a timeline of frames 0..10 that does not loop steps it forward
	 * (68) whenever it runs: the timeline holds on frame 10, and that range draws its box where its
	 * tween starts.
	 */
	@Test
	public void timelineHoldsAtItsEndAndAOneFrameRangeDrawsItsStart() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 1, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.composite(o, 12, "loop", 0, 0, 0, 0, 1);
		SceneRig.composite(o, 13, "range", 0, 0, 0, 0, 2);
		SceneRig.composite(o, 14, "ease", 0, 0, 0, 0, 1);
		tweenBox(o, "mover", 0, 100);
		o.writeByte(0);
		o.writeByte(0);
		o.writeShort(0);
		o.writeShort(10);
		o.writeByte(0);
		SceneRig.composite(o, 14, "end", 0, 0, 0, 0, 1);
		tweenBox(o, "stay", 30, 60);
		o.writeByte(1);
		for (byte b : new ScriptBytes().str("s").s(0, 0).b(1).b(0, 0).block(ScriptBytes.op(68)).b(0, 0).out
				.toByteArray()) {
			o.writeByte(b);
		}
		o.writeByte(0);
		o.writeShort(10);
		o.writeShort(10);
		o.writeByte(0);
		o.writeBoolean(false);
		o.writeShort(-1);
		o.writeShort(10);
		rig.enter(o, 1, "hold");

		// Fourteen frames run past frame 10, so the timeline has been holding there for a while.
		for (int i = 0; i < 14; i++) {
			rig.frame();
		}
		// Two boxes of two triangles each.
		assertEquals(4, rig.fills.size());
		// The mover has reached 100 and "stay" is drawn at its tween's start of 30, so they are 70
		// apart.
		assertEquals(70 * ScreenScale.widthRatio, box(rig, 0)[0] - box(rig, 1)[0], 0.01f);
	}

	/** A 2x1 grid of 100x40 and a two-point path from (0,100) to (100,100) place their child twice. */
	@Test
	public void gridAndPathPlaceTheirChildren() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 10, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		grid(o, 100, 2, 1);
		path(o, 9, 0, 2, 2, false);
		rig.enter(o, 2, "layouts");
		GameData.getInstance().setScale(6, 2);

		rig.frame();
		// Four boxes: two grid cells and two path points.
		assertEquals(8, rig.fills.size());
		float r = ScreenScale.widthRatio;
		// 100 wide over 2 columns puts cells 50 apart.
		assertEquals(50 * r, box(rig, 1)[0] - box(rig, 0)[0], 0.01f);
		assertEquals(box(rig, 0)[0], box(rig, 2)[0], 0.01f);
		assertEquals(50 * r, box(rig, 3)[0] - box(rig, 2)[0], 0.01f);
		assertEquals(80 * r, box(rig, 2)[1] - box(rig, 0)[1], 0.01f);

		// timer 3 shows frame 1 at the first point, as timer 1 would; the second is past the frames
		GameData.getInstance().setScale(0, 3);
		rig.frame();
		// Three boxes: the path point past the frames is not drawn.
		assertEquals(6, rig.fills.size());
	}

	/**
	 * The path of five points over ten frames follows a slide two steps to the left, and once it is
	 * let go its counter (variable 1) goes from frame 4 to frame 6.
	 */
	@Test
	public void pathSlideGoesOnToTheFrameSlidTo() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 2, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		path(o, 1, 0, 10, 5, true);
		rig.enter(o, 1, "slide");
		GameData.getInstance().setScale(1, 4);

		float r = ScreenScale.widthRatio;
		// Touches are in screen pixels, so scene positions are multiplied by widthRatio.
		Collision.post(MotionEvent.ACTION_DOWN, 0, 200 * r, 100 * r);
		rig.frame();
		Collision.post(MotionEvent.ACTION_MOVE, 0, 160 * r, 100 * r);
		rig.frame();
		Collision.post(MotionEvent.ACTION_UP, 0, 160 * r, 100 * r);
		for (int i = 0; i < 10; i++) {
			rig.frame();
		}
		assertEquals(6, GameData.getInstance().getPosition(1), 0);
	}

	/**
	 * Drawn before a tick, a layout or a set maximum: an animation that variables 1 and 2 drive draws
	 * its first frame, a grid narrower than its two columns draws no cell, and a bar whose maximum
	 * (variable 11) is 0 draws nothing; with a maximum, the bar draws.
	 */
	@Test
	public void objectsDrawBeforeTheirValuesAreSet() throws Exception {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[] {"bar"}, new String[] {aniName()}, 13, 1, 0, new StreamUtil());
		GameData.getInstance().images[0] = Texture.create(32, 16);
		StreamUtil o = new StreamUtil();
		walker(o, 1, 1, 2);
		grid(o, 1, 2, 3);
		SceneRig.composite(o, 21, "bar", 0, 0, 64, 8, 1);
		SceneRig.drawable(o, 2, "image", 0, 0, 0, 0);
		o.writeByte(0);
		o.writeShort(0);
		for (int i = 0; i < 4; i++) {
			o.writeInt(0);
		}
		o.writeBoolean(false);
		o.writeInt(12);
		o.writeInt(11);
		rig.enter(o, 3, "early");
		GameData.getInstance().setScale(8, 2);

		rig.loop.update(1);
		rig.loop.render(rig.g);
		assertEquals(1, rig.images.size());
		// The grid, 1 wide for two columns, draws no cell, and the bar, with maximum 0, draws
		// nothing.
		assertEquals(0, rig.fills.size());
		GameData.getInstance().setScale(11, 2);
		rig.frame();
		assertEquals(2, rig.images.size());
	}

	/**
	 * 113 takes a box round a circle of radius 10 about where it stands, from 0 to 90 degrees, 30 a
	 * tick, and back (mode 2); run again on the way back, it goes forward from 0 again.
	 */
	@Test
	public void circleRunAgainGoesForward() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 5, 1, 0, new StreamUtil());
		for (int i = 1; i < 5; i++) {
			// Variables 1-4 get 10, 10, 90 and 30; the op's argument bytes point at them.
			GameData.getInstance().setScale(i, new int[] {10, 10, 90, 30}[i - 1]);
		}
		StreamUtil o = new StreamUtil();
		SceneRig.box(o, "ball", 0, 0, 4, 4);
		rig.enter(o, 1, "circle");
		SceneObject ball = ((GroupObject) FormManager.getInstance().current.get(0)).objects[0];
		ScriptBytes circle = ScriptBytes.op(113).b(0, 1).s(1, 2).b(2).z(false).s(4, 0, 3);

		Skill skill = PhysicsTest.run(ball, circle);
		for (int i = 0; i < 4; i++) {
			rig.frame();
		}
		skill.run();
		float y = ball.getPositionY();
		rig.frame();
		rig.frame();
		assertEquals(5, ball.getPositionY() - y, 0.1f);
	}

	/** A 2x1 map of 16x16 tiles 0 and 1 from a 32-wide sheet draws both tiles side by side. */
	@Test
	public void tileLayerDrawsItsTiles() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 1, 1, 1, SceneRig.tileRow(new byte[] {0, 1}));
		StreamUtil o = new StreamUtil();
		SceneRig.drawable(o, 39, "map", 0, 0, 32, 16);
		o.writeShort(0);
		rig.enter(o, 1, "tiles");

		rig.frame();
		assertEquals(2, rig.images.size());
		// Tiles are 16 wide, and tile 1 starts halfway across the 32-wide sheet, so u differs by
		// 0.5.
		assertEquals(16 * ScreenScale.widthRatio, rig.images.get(1)[0] - rig.images.get(0)[0], 0.01f);
		assertEquals(0.5f, rig.images.get(1)[2] - rig.images.get(0)[2], 0.001f);
	}

	/**
	 * A ClippedRect at (300,200) clips its child, drawn in its space, to 58x40 at its own place; a
	 * sibling drawn after it gets the screen clip back.
	 */
	@Test
	public void clippedRectClipsOnlyItsChildren() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 1, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.object(o, 19, "clip", 0, 300, 200);
		for (int v : new int[] {255, 0, 0, 0, 0}) {
			o.writeInt(v);
		}
		o.writeByte(0);
		o.writeShort(1);
		SceneRig.box(o, "inside", 0, 3, 10, 10);
		for (int v : new int[] {0, 0, 58, 40}) {
			o.writeInt(v);
		}
		SceneRig.box(o, "outside", 0, 0, 100, 100);
		rig.enter(o, 2, "clip");

		rig.frame();
		float[] inside = rig.fills.get(0);
		float[] outside = rig.fills.get(2);
		// The child's (0, 3) in the clip's space lands at (300, 203).
		assertEquals(rig.screenX(300, 203), inside[0], 0.01f);
		assertEquals(rig.screenY(300, 203), inside[1], 0.01f);
		// Indices 6-9 hold the clip rectangle in force, in whole screen pixels.
		assertEquals((int) rig.screenX(300, 200), inside[6], 0);
		assertEquals((int) rig.screenY(300, 200), inside[7], 0);
		assertEquals((int) (58 * ScreenScale.widthRatio), inside[8], 0);
		assertEquals((int) (40 * ScreenScale.heightRatio), inside[9], 0);
		// The sibling after the clip gets the full 480-wide screen clip back.
		assertEquals((int) (480 * ScreenScale.widthRatio), outside[8], 0);
	}

	/** A ConditionalSwitchActor draws its on or off state as flag 0 says, frame by frame. */
	@Test
	public void switchShowsTheStateOfItsFlag() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 1, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.drawable(o, 8, "switch", 0, 0, 0, 0);
		o.writeInt(0);
		o.writeInt(0);
		o.writeInt(0);
		for (int x : new int[] {200, 10}) {
			SceneRig.composite(o, -1, "state", 0, 0, 0, 0, 1);
			SceneRig.box(o, "box", x, 0, 4, 4);
		}
		rig.enter(o, 1, "switch");

		rig.frame();
		float off = box(rig, 0)[0];
		GameData.getInstance().flagsA[0] = true;
		rig.frame();
		// The off state is the box at 10 and the on state the first one written, at 200, so
		// setting the flag moves it 190.
		assertEquals(190 * ScreenScale.widthRatio, box(rig, 0)[0] - off, 0.01f);
	}
}
