package unnamed;

import java.util.ArrayList;
import java.util.List;

import cn.eden.GameHost;

/**
 * The game's loop and graphics as GameViewRenderer.onSurfaceCreated builds them (launcher activity,
 * engine, GameLoop, RenderContext), with the 2D batches recording what reaches them, plus writers
 * for form and scene-object records (read by FormManager.load, Form.read and SceneObject.read).
 */
class SceneRig {
	final GameLoop loop;
	final RenderContext g;
	/** Quads reaching the image batch: screen x, screen y of the first corner, u, v. */
	final List<float[]> images = new ArrayList<float[]>();
	/** Triangles reaching the fill batch: screen x, y of the three corners, then the clip rect. */
	final List<float[]> fills = new ArrayList<float[]>();

	/**
	 * The steps keep the order GameViewRenderer.onSurfaceCreated uses: host, loop, ticker, render
	 * context, scale, state.
	 */
	SceneRig() {
		GameHost.start();
		loop = new GameLoop(Engine.getInstance(), 480, 320);
		loop.ticker.width = 480;
		loop.ticker.height = 320;
		// frame() advances the loop by this interval, so every tick in a test is 50 ms.
		loop.ticker.tickInterval = 50;
		g = Engine.getInstance().createRenderContext();
		g.init();
		ScreenScale.computeScale();
		loop.state = 2;
		g.colorState = new SpriteBatch(g) {
			@Override
			public void addTexQuad(Texture t, float x0, float z0, float u0, float v0, float x1, float z1, float u1,
					float v1, float x2, float z2, float u2, float v2, float x3, float z3, float u3, float v3,
					float color) {
				// The quad is recorded after the super call, because scratchA holds the first
				// corner only once that call has set it.
				super.addTexQuad(t, x0, z0, u0, v0, x1, z1, u1, v1, x2, z2, u2, v2, x3, z3, u3, v3, color);
				images.add(new float[] {scratchA.x, scratchA.z, u0, v0});
			}
		};
		g.triangleBatch = new TriangleBatch(g) {
			@Override
			public void addTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3,
					float z3, float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2,
					float r3, float g3, float b3, float a3) {
				// The points and the clip rect are taken before the super call, so they are the
				// values in force when the triangle arrived. The y arguments are not recorded.
				fills.add(new float[] {screenX(x1, z1), screenY(x1, z1), screenX(x2, z2), screenY(x2, z2),
						screenX(x3, z3), screenY(x3, z3), g.clipRect.x, g.clipRect.y, g.clipRect.width,
						g.clipRect.height});
				super.addTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, r1, g1, b1, a1, r2, g2, b2, a2, r3, g3, b3, a3);
			}
		};
	}

	/**
	 * The batches take 2D points as x and z with y at 0. This and screenY put such a point through
	 * the current matrix.
	 */
	float screenX(float x, float z) {
		Vector3f v = new Vector3f(x, 0, z);
		g.getMatrix().transform(v);
		return v.x;
	}

	float screenY(float x, float z) {
		Vector3f v = new Vector3f(x, 0, z);
		g.getMatrix().transform(v);
		// Screen y is the transformed z, not y.
		return v.z;
	}

	/**
	 * Loads a level (db.bin layout, GameData.loadLevel) with the given image and animation names,
	 * vars float variables, flags booleans, and tile layers already written to cells.
	 */
	static void data(String[] images, String[] anis, int vars, int flags, int cellCount, StreamUtil cells) {
		// With no paths, the sounds and music list is written empty.
		data(images, anis, new String[0], vars, flags, cellCount, cells);
	}

	/** The same, with the sound and music file paths (GameData.paths). */
	static void data(String[] images, String[] anis, String[] paths, int vars, int flags, int cellCount,
			StreamUtil cells) {
		StreamUtil w = new StreamUtil();
		w.writeFloats(new float[vars]);
		w.writeBooleans(new boolean[flags]);
		w.writeShort(0);
		w.writeShort(0);
		w.writeShort(0);
		w.writeShort(0);
		w.writeInt(0);
		w.writeShort(4);
		// The string lists must come in the order loadLevel reads them: images, one text entry,
		// animations, an empty list, then paths.
		strings(w, images);
		strings(w, new String[] {"text"});
		strings(w, anis);
		strings(w, new String[0]);
		strings(w, paths);
		// The cell count comes before the tile layer bytes, which are copied as they are.
		w.writeShort(cellCount);
		for (byte b : cells.toByteArray()) {
			w.writeByte(b);
		}
		// labels, label images, skills, triggers, effects, events, five tables, records, record
		// grid, listsA, listsB, quad strips, no config, particle nodes, script blocks
		for (int i = 0; i < 3; i++) {
			w.writeShort(0);
		}
		// Triggers and effects are int counts, unlike their neighbours. A short here would shift
		// every later field.
		w.writeInt(0);
		w.writeInt(0);
		// Events, the five tables, records, record grid, listsA, listsB and quad strips, in that
		// order.
		for (int i = 0; i < 11; i++) {
			w.writeShort(0);
		}
		w.writeBoolean(false);
		w.writeShort(0);
		w.writeShort(0);
		try {
			GameData.getInstance().loadLevel(new DataReader(w.toByteArray()));
		} catch (java.io.IOException e) {
			// The reader works on an in-memory array, so any IOException means the layout is
			// wrong, and the test fails there.
			throw new AssertionError(e);
		}
	}

	static void strings(StreamUtil w, String[] values) {
		w.writeShort(values.length);
		for (String v : values) {
			w.writeString(v);
		}
	}

	/** A tile layer one row high (TileLayer.load) of 16x16 tiles from the 32x16 sheet "tiles". */
	static StreamUtil tileRow(byte[] row) {
		// The sheet goes into the cache under the name the layer record gives, ready for when the
		// level loads it.
		GameData.getInstance().imageCache.put("tiles", Texture.create(32, 16));
		StreamUtil cells = new StreamUtil();
		strings(cells, new String[] {"tiles"});
		for (int v : new int[] {16, 16, row.length, 1, 2, 1}) {
			cells.writeShort(v);
		}
		cells.writeBytes(row);
		cells.writeShort(1);
		cells.writeBytes(new byte[row.length]);
		return cells;
	}

	/** Loads a world stream holding one form with one object layer and enters it. */
	void enter(StreamUtil objects, int count, String formName) {
		StreamUtil w = new StreamUtil();
		w.writeShort(1);
		w.writeString(formName);
		w.writeInt(0);
		w.writeInt(0xFF000000);
		w.writeShort(1);
		w.writeString("layer");
		w.writeInt(0);
		// Nothing checks this count against the records in objects, so it must match what the
		// callers wrote.
		w.writeShort(count);
		byte[] body = objects.toByteArray();
		for (byte b : body) {
			w.writeByte(b);
		}
		w.writeByte(0);
		// This is the form to enter. It is read before load, so it is the index the new form
		// takes.
		w.writeShort(FormManager.getInstance().count());
		byte[] bytes = w.toByteArray();
		// The manager keeps forms read before; the new form is the last one added.
		FormManager.getInstance().load(new DataReader(bytes));
	}

	/** Runs one tick and draws one frame, as GameViewRenderer.onDrawFrame does; images and fills hold what was drawn. */
	void frame() {
		// The lists are cleared first, so after the call they hold only this frame's draws.
		images.clear();
		fills.clear();
		loop.update(loop.ticker.tickInterval);
		loop.render(g);
	}

	/**
	 * Type id (none if negative) and SceneObject fields: name, flags, position, rotation 0, scale 1,
	 * no scripts or body.
	 */
	static void object(StreamUtil w, int type, String name, int flags, float x, float y) {
		// A negative type writes no type byte, for records read without one.
		if (type >= 0) {
			w.writeByte(type);
		}
		w.writeString(name);
		w.writeInt(flags);
		w.writeFloat(x);
		w.writeFloat(y);
		w.writeFloat(0);
		w.writeFloat(0);
		w.writeFloat(1);
		w.writeFloat(1);
		w.writeFloat(1);
		w.writeShort(-1);
		w.writeByte(0);
		w.writeByte(0);
		w.writeByte(0);
	}

	/** An object with StaticObject and DrawableBase fields (alpha 255, no tween). */
	static void drawable(StreamUtil w, int type, String name, int x, int y, int width, int height) {
		// The object part keeps flags 0 and position 0, 0; the drawable's own int x and y place
		// it.
		object(w, type, name, 0, 0, 0);
		w.writeInt(255);
		w.writeInt(x);
		w.writeInt(y);
		w.writeInt(width);
		w.writeInt(height);
		w.writeByte(0);
	}

	/** A CompositeObject's fields up to its child count; the children and the subclass fields follow. */
	static void composite(StreamUtil w, int type, String name, int x, int y, int width, int height, int children) {
		drawable(w, type, name, x, y, width, height);
		w.writeShort(children);
	}

	/** A filled rectangle (ShapeDrawable: key colour 0xFFFF00FF, filled) at x, y. */
	static void box(StreamUtil w, String name, int x, int y, int width, int height) {
		drawable(w, 3, name, x, y, width, height);
		shapeFields(w);
	}

	/** ShapeDrawable's own fields, as box gives them. */
	static void shapeFields(StreamUtil w) {
		w.writeInt(0xFF0000);
		w.writeBoolean(false);
		w.writeBoolean(false);
		w.writeInt(0xFFFF00FF);
		w.writeBoolean(false);
		w.writeFloat(0);
		w.writeFloat(0);
	}
}
