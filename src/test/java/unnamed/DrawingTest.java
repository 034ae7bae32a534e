package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Images, text and shapes of a form read from bytes written with StreamUtil and drawn by
 * GameLoop.render; the assertions are on what reaches the 2D batches.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

	/**
	 * An ImageSprite of the assets' sprite.pkm (an 8x8 ETC1 image: 8x4, alpha below) and a 4-frame
	 * ImageObject strip, whose frame the clock picks (250 / 100 = 2).
	 */
	@Test
	public void imagesAndImageStrips() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[] {"sprite", "strip"}, new String[0], 1, 1, 0, new StreamUtil());
		// Image 1 is made directly at 40x10, so the strip needs no asset.
		GameData.getInstance().images[1] = Texture.create(40, 10);
		StreamUtil o = new StreamUtil();
		SceneRig.drawable(o, 2, "sprite", 0, 0, 8, 4);
		o.writeByte(0);
		o.writeShort(0);
		for (int v : new int[] {0, 0, -1, 0}) {
			o.writeInt(v);
		}
		SceneRig.drawable(o, 20, "strip", 0, 0, 10, 10);
		o.writeBoolean(true);
		o.writeInt(100);
		o.writeBoolean(false);
		o.writeInt(4);
		o.writeInt(1);
		rig.enter(o, 2, "images");
		Clock.time = 250;

		rig.frame();
		Texture sprite = GameData.getInstance().images[0];
		assertEquals(8, sprite.getWidth());
		assertEquals(4, sprite.getHeight());
		// The height is the visible 4 rows, while the texture keeps all 8.
		assertEquals(8, sprite.getPaddedHeight());
		assertEquals(2, rig.images.size());
		// The first quad's u and v sit half a texel in: 0.5 / 8 on an 8-texel texture.
		assertEquals(0.5f / 8, rig.images.get(0)[2], 0.0001f);
		assertEquals(0.5f / 8, rig.images.get(0)[3], 0.0001f);
		// Frame 2 of a 10-wide strip starts at x 20, and with the half-texel offset u is 20.5 /
		// 40.
		assertEquals(20.5f / 40, rig.images.get(1)[2], 0.0001f);
	}

	/** A TextLabel in built-in font 0 draws one glyph per character; both t's share one glyph. */
	@Test
	public void textInABuiltInFont() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[0], new String[0], 1, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.drawable(o, 32, "label", 0, 0, 100, 20);
		o.writeInt(0xFF00FF00);
		o.writeInt(0);
		o.writeBoolean(false);
		for (int v : new int[] {0, 0, 0}) {
			o.writeInt(v);
		}
		o.writeBoolean(false);
		o.writeInt(0);
		rig.enter(o, 1, "text");

		rig.frame();
		List<float[]> glyphs = rig.images;
		// One glyph quad per character, so 4 for "text".
		assertEquals("text".length(), glyphs.size());
		for (int i = 1; i < glyphs.size(); i++) {
			assertTrue(glyphs.get(i)[0] > glyphs.get(i - 1)[0]);
		}
		// Glyphs 0 and 3 are both t, so they share a u, while e is a different glyph.
		assertEquals(glyphs.get(0)[2], glyphs.get(3)[2], 0);
		assertTrue(glyphs.get(0)[2] != glyphs.get(1)[2]);
	}

	/** Vertices reaching the line batch (lines) and the fill batch (fills): x, y, r, g, b, a. */
	final List<float[]> lines = new ArrayList<float[]>();
	final List<float[]> fills = new ArrayList<float[]>();

	/** LineShape, PolygonShape, a filled oval (OvalShape) and a gradient (ShapeDrawable). */
	@Test
	public void shapes() {
		SceneRig rig = new SceneRig();
		rig.g.lineBatch = new LineBatch(rig.g) {
			@Override
			void addVertex(float x, float y, float z, float r, float g, float b, float a) {
				// The second recorded value is z, the argument that carries the vertical position
				// in these batches.
				lines.add(new float[] {x, z, r, g, b, a});
				// super still runs, so drawing carries on as it would without the recording.
				super.addVertex(x, y, z, r, g, b, a);
			}
		};
		rig.g.triangleBatch = new TriangleBatch(rig.g) {
			@Override
			void addVertex(float x, float y, float z, float r, float g, float b, float a) {
				fills.add(new float[] {x, z, r, g, b, a});
				super.addVertex(x, y, z, r, g, b, a);
			}
		};
		SceneRig.data(new String[0], new String[0], 1, 1, 0, new StreamUtil());
		StreamUtil o = new StreamUtil();
		SceneRig.object(o, 4, "rect", 0, 0, 0);
		// Alpha 255, from 10, 20 to 50, 60, in red: the first line vertex has x 10, the second y
		// 60, and red is 1.
		for (int v : new int[] {255, 10, 20, 50, 60, 0xFF0000}) {
			o.writeInt(v);
		}
		o.writeByte(0);
		SceneRig.object(o, 6, "polygon", 0, 0, 0);
		// Alpha 255, then a green triangle 0, 0 / 30, 0 / 0, 30: the second vertex has x 30 and
		// the third y 30.
		for (int v : new int[] {255, 0, 0, 30, 0, 0, 30, 0x00FF00}) {
			o.writeInt(v);
		}
		o.writeByte(0);
		SceneRig.drawable(o, 34, "oval", 100, 50, 40, 20);
		o.writeInt(0x0000FF);
		o.writeBoolean(true);
		o.writeInt(40);
		o.writeInt(20);
		SceneRig.drawable(o, 3, "gradient", 200, 0, 4, 10);
		o.writeInt(0x000000);
		o.writeBoolean(false);
		o.writeBoolean(true);
		o.writeInt(0xFFFFFFFF);
		o.writeBoolean(false);
		o.writeFloat(0);
		o.writeFloat(0);
		rig.enter(o, 4, "shapes");

		rig.frame();
		assertEquals(2, lines.size());
		assertEquals(10, lines.get(0)[0], 0);
		assertEquals(60, lines.get(1)[1], 0);
		assertEquals(1, lines.get(0)[2], 0);
		assertEquals(30, fills.get(1)[0], 0);
		assertEquals(30, fills.get(2)[1], 0);
		float minX = 1000, maxX = 0, minY = 1000, maxY = 0;
		// The first 3 vertices are the triangle and the last 24 are the gradient's four stripes of
		// 6 vertices each; the rest belong to the oval.
		for (float[] v : fills.subList(3, fills.size() - 24)) {
			minX = Math.min(minX, v[0]);
			maxX = Math.max(maxX, v[0]);
			minY = Math.min(minY, v[1]);
			maxY = Math.max(maxY, v[1]);
			// Colour 0x0000FF gives a blue channel of 1 on every oval vertex.
			assertEquals(1, v[4], 0);
		}
		// The oval fills its box: x from 100 to 140, y from 50 to 70.
		assertEquals(100, minX, 0.001f);
		assertEquals(140, maxX, 0.001f);
		assertEquals(50, minY, 0.001f);
		assertEquals(70, maxY, 0.001f);
		// four one-pixel stripes from black towards white: 0, 1/4, 2/4, 3/4 of the way
		for (int stripe = 0; stripe < 4; stripe++) {
			float[] v = fills.get(fills.size() - 24 + stripe * 6);
			assertEquals(200 + stripe, v[0], 0);
			// Stripe colours are cut to whole 8-bit steps: stripe 1 gives (int) (0.25 * 255) = 63,
			// so 63 / 255.
			assertEquals((int) (stripe / 4f * 255) / 255f, v[2], 0.001f);
		}
	}

	/**
	 * An 8x8 image tiled (ImageSprite, draw mode 1) over 12x12: one tile, the right and bottom strips
	 * and the corner, all from the image's top-left; then over 12x4 at x 100, lower than the image:
	 * a strip of 8 and the 4-wide corner beside it.
	 */
	@Test
	public void tiledImages() {
		SceneRig rig = new SceneRig();
		SceneRig.data(new String[] {"tile"}, new String[0], 1, 1, 0, new StreamUtil());
		GameData.getInstance().images[0] = Texture.create(8, 8);
		StreamUtil o = new StreamUtil();
		// Each area is an x, a width and a height.
		int[][] areas = {{0, 12, 12}, {100, 12, 4}};
		for (int[] area : areas) {
			SceneRig.drawable(o, 2, "tiled", area[0], 0, area[1], area[2]);
			o.writeByte(1);
			o.writeShort(0);
			for (int v : new int[] {0, 0, -1, 0}) {
				o.writeInt(v);
			}
		}
		rig.enter(o, 2, "tiled");

		rig.frame();
		assertEquals(6, rig.images.size());
		// Quad 3 is the corner at 8, 8, still sampled from the image's top-left.
		assertEquals(rig.screenX(8, 8), rig.images.get(3)[0], 0.01f);
		assertEquals(0.5f / 8, rig.images.get(3)[2], 0.0001f);
		// In the 4-high area at x 100, quad 5 is the corner beside the strip of 8, at x 108.
		assertEquals(rig.screenX(108, 0), rig.images.get(5)[0], 0.01f);
		assertEquals(0.5f / 8, rig.images.get(5)[2], 0.0001f);
	}

	/** A 30x1 map of 16x16 tiles, as wide as the screen, moved one pixel right draws its 30 tiles. */
	@Test
	public void tileLayerEndingAtTheClipEdge() {
		SceneRig rig = new SceneRig();
		// 30 tiles of 16 pixels make 480, the width passed below.
		SceneRig.data(new String[0], new String[0], 1, 1, 1, SceneRig.tileRow(new byte[30]));
		StreamUtil o = new StreamUtil();
		SceneRig.object(o, 39, "map", 0, 1, 0);
		for (int v : new int[] {255, 0, 0, 480, 16}) {
			o.writeInt(v);
		}
		o.writeByte(0);
		o.writeShort(0);
		rig.enter(o, 1, "tiles");

		rig.frame();
		// The last tile is still drawn although it ends past the clip edge: 30 quads, not 29.
		assertEquals(30, rig.images.size());
	}
}
