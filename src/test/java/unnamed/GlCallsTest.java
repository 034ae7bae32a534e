package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;

/**
 * What the drawing code hands to GL: texture names and bindings, index counts, buffer contents
 * and uniforms, recorded from the AndroidGL20 under the game's AndroidGlAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class GlCallsTest {
	/**
	 * Each glGenTextures call raises this by one, so after a test it is the number of texture
	 * names asked for, and the latest name handed out.
	 */
	int names;
	int bound;
	int indexCount;
	final List<float[]> uniforms = new ArrayList<float[]>();

	/** The game's graphics, with textures, the render context and meshes on the recording GL. */
	SceneRig rig() {
		SceneRig rig = new SceneRig();
		// The engine-wide GraphicsContext and the render context share this one recording GL, so
		// calls from either path land in the same fields.
		AndroidGlAdapter gl = new AndroidGlAdapter(new AndroidGL20() {
			@Override
			public void glGenTextures(int n, IntBuffer textures) {
				// An absolute put leaves the buffer position alone. Names run 1, 2, 3 in order, so
				// a name reused by the code gives no new count.
				textures.put(textures.position(), ++names);
			}

			@Override
			public void glBindTexture(int target, int texture) {
				bound = texture;
			}

			@Override
			public void glDrawElements(int mode, int count, int type, Buffer indices) {
				indexCount = count;
			}

			@Override
			public void glUniform4f(int location, float x, float y, float z, float w) {
				uniforms.add(new float[] {x, y, z, w});
			}
		});
		((GraphicsContext) Engine.getInstance()).gl = gl;
		((GlRenderContext) rig.g).gl = gl;
		return rig;
	}

	/**
	 * New pixels for a texture (setPixels) and an image released and read again keep their GL
	 * names; a glyph written into the font texture leaves the context's binding true.
	 */
	@Test
	public void textureNamesAndBinding() {
		SceneRig rig = rig();
		SceneRig.data(new String[] {"sprite"}, new String[0], 1, 1, 0, new StreamUtil());
		Texture image = GameData.getInstance().takeImage(0);
		GlTexture glyphs = (GlTexture) Texture.create(8, 8);
		glyphs.setPixels(new int[64], 8, 8);
		image.release();
		GameData.getInstance().takeImage(0);
		// Only the image and the glyph texture get names. If setPixels or the second takeImage
		// generated one, this would read 3.
		assertEquals(2, names);

		rig.g.bindTexture(image);
		// This upload works on the glyph texture. The rebind below must reach GL again, or bound
		// would still be the glyph texture's name.
		glyphs.uploadSubImage(0, 0, 1, 1, GraphicsContext.newByteData(4));
		rig.g.bindTexture(image);
		assertEquals(((GlTexture) image).textureId, bound);
	}

	/** A wrapped byte buffer takes floats; as 16-bit indices, 12 bytes draw 6. */
	@Test
	public void byteBuffers() {
		rig();
		ByteBuffer bytes = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder());
		new ByteBufferData(bytes).putFloats(new float[] {1, 2, 3}, 0, 3);
		// Three floats fill bytes 0, 4 and 8. The third one, 3, is read back at byte 8.
		assertEquals(3, bytes.getFloat(8), 0);

		GraphicsContext.getGL().drawElements(GL20.GL_TRIANGLES, GL20.GL_UNSIGNED_SHORT, new ByteBufferData(bytes));
		// Twelve bytes at two bytes per unsigned short give 6 indices.
		assertEquals(6, indexCount);
	}

	/** Each batch drawn by drawVertices sets its program's colour, though the colour is the same. */
	@Test
	public void batchesSetTheirProgramsColour() {
		SceneRig rig = rig();
		Texture texture = Texture.create(8, 8);
		Mesh plain = new Mesh((byte) 1);
		plain.buildMesh(new float[] {0, 0, 0, 8, 0, 0, 8, 0, 8}, new float[6]);
		plain.setTexture(texture);
		Mesh offset = new Mesh((byte) 1);
		offset.buildMesh(new float[] {0, 0, 0, 8, 0, 0, 8, 0, 8}, new float[6]);
		offset.setTexture(texture);
		offset.setShader(ShaderPool.getTShader(texture));

		rig.g.drawVertices(new SceneObject[] {new TransformedNode(plain)}, 0, 1);
		// Drops the first batch's uniforms, so only the second draw can supply the all-ones
		// colour.
		uniforms.clear();
		rig.g.drawVertices(new SceneObject[] {new TransformedNode(offset)}, 0, 1);
		boolean white = false;
		for (float[] u : uniforms) {
			// Any glUniform4f of 1, 1, 1, 1 counts, even if other colour calls come before or
			// after it.
			white |= Arrays.equals(new float[] {1, 1, 1, 1}, u);
		}
		assertTrue(white);
	}
}
