package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		for (int t = 2 * n; t < 2 * n + 2; t++) {
			float[] tri = rig.fills.get(t);
			for (int i = 0; i < 6; i += 2) {
				x = Math.min(x, tri[i]);
				y = Math.min(y, tri[i + 1]);
			}
		}
		return new float[] {x, y};
	}

	@Test
	public void frameAnimationAdvancesEachTick() throws Exception {
		SceneRig rig = new SceneRig();
		File file = new File(dir.getRoot(), "walk.ani");
		FileOutputStream out = new FileOutputStream(file);
		out.write(ani());
		out.close();
		String name = file.getAbsolutePath().substring(1, file.getAbsolutePath().length() - 4);
		SceneRig.data(new String[0], new String[] {name}, 1, 1, 0, new StreamUtil());
		StreamUtil objects = new StreamUtil();
		SceneRig.object(objects, 1, "walker", 0, 100, 50);
		objects.writeShort(0);
		objects.writeShort(0);
		objects.writeInt(0);
		objects.writeInt(0);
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
		SceneRig.object(o, 3, "mover", 0, 0, 0);
		o.writeInt(255);
		for (int v : new int[] {0, 0, 10, 10}) {
			o.writeInt(v);
		}
		o.writeByte(1);
		for (int v : new int[] {0, 100, 0, 0, 10, 10, 10, 10}) {
			o.writeInt(v);
		}
		o.writeInt(0xFF0000);
		o.writeBoolean(false);
		o.writeBoolean(false);
		o.writeInt(0xFFFF00FF);
		o.writeBoolean(false);
		o.writeFloat(0);
		o.writeFloat(0);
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
		assertEquals(10 * ScreenScale.widthRatio, box(rig, 0)[0] - first, 0.01f);
	}

	/** A 2x1 grid of 100x40 and a two-point path from (0,100) to (100,100) place their child twice. */
	@Test
	public void gridAndPathPlaceTheirChildren() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 10, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.composite(o, 24, "grid", 0, 0, 100, 40, 1);
		SceneRig.box(o, "cell", 0, 0, 4, 4);
		for (int v : new int[] {2, 1, 1, 2, 3}) {
			o.writeInt(v);
		}
		o.writeByte(0);
		for (int v : new int[] {4, 5, 6, 7, 8}) {
			o.writeInt(v);
		}
		SceneRig.composite(o, 26, "path", 0, 0, 0, 0, 1);
		SceneRig.box(o, "dot", 0, 0, 4, 4);
		for (float v : new float[] {0, 100, 100, 100}) {
			o.writeFloat(v);
		}
		for (int v : new int[] {9, 0, 2, 2}) {
			o.writeInt(v);
		}
		o.writeBoolean(false);
		o.writeBoolean(false);
		o.writeBoolean(false);
		o.writeInt(0);
		o.writeInt(0);
		rig.enter(o, 2, "layouts");
		GameData.getInstance().setScale(6, 2);

		rig.frame();
		assertEquals(8, rig.fills.size());
		float r = ScreenScale.widthRatio;
		assertEquals(50 * r, box(rig, 1)[0] - box(rig, 0)[0], 0.01f);
		assertEquals(box(rig, 0)[0], box(rig, 2)[0], 0.01f);
		assertEquals(50 * r, box(rig, 3)[0] - box(rig, 2)[0], 0.01f);
		assertEquals(80 * r, box(rig, 2)[1] - box(rig, 0)[1], 0.01f);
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
		assertEquals(rig.screenX(300, 203), inside[0], 0.01f);
		assertEquals(rig.screenY(300, 203), inside[1], 0.01f);
		assertEquals((int) rig.screenX(300, 200), inside[6], 0);
		assertEquals((int) rig.screenY(300, 200), inside[7], 0);
		assertEquals((int) (58 * ScreenScale.widthRatio), inside[8], 0);
		assertEquals((int) (40 * ScreenScale.heightRatio), inside[9], 0);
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
		assertEquals(190 * ScreenScale.widthRatio, box(rig, 0)[0] - off, 0.01f);
	}
}
