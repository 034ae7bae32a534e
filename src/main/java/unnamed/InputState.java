package unnamed;

import java.util.Vector;

import android.view.MotionEvent;

/**
 * Key, joystick and pointer-event state for the scripts. Keys arrive on the UI thread through
 * post() and are queued; update() takes them over on the game thread once per tick. The pointer
 * part follows the first pointer and is fed by Collision.update, which runs right after update()
 * in the same tick. While input is disabled every event is dropped.
 */
public class InputState {

	/** Pointer event of this tick: 15 pressed or dragged, 16 released, 0 none. */
	public static int eventType = 0;
	/** Key action of this tick: 1 a key went down, 2 a key went up, 0 none. */
	public static int actionType = 0;
	/** The first pointer, in game units (as CoordinateAction gives it). */
	public static int pointerX, pointerY;
	/** Drag from where the pointer went down, as joystick axes centred on 128 (1 to 255); 128 once it lifts. */
	public static int axisX = 128, axisY = 128;

	static boolean inputEnabled = true;
	/**
	 * Indexed by key & 0xff, so byte keys -128 to -1 land on 128 to 255.
	 */
	static boolean[] keysDown = new boolean[256];
	static boolean[] keysPressed = new boolean[256];
	static boolean[] keysReleased = new boolean[256];
	static boolean pointerDown;
	static int originX, originY;

	/** Key events queued by the UI thread: {game key, action}. */
	static final Vector queue = new Vector();

	/** Called on the UI thread; action 1 is a key press and 2 a release. */
	public static void post(int key, int action) {
		// Vector.addElement locks the same Vector as drain, so a post cannot fall between the copy
		// and the clear.
		queue.addElement(new int[] { key, action });
	}

	/** Takes every event queued so far, leaving the queue empty. */
	static Object[] drain(Vector queue) {
		synchronized (queue) {
			Object[] events = new Object[queue.size()];
			queue.copyInto(events);
			queue.removeAllElements();
			return events;
		}
	}

	public static void update() {
		Object[] events = drain(queue);
		// Pressed and released last one tick: cleared before this tick's events are applied.
		for (int i = 0; i < 256; i++) {
			keysPressed[i] = false;
			keysReleased[i] = false;
		}
		actionType = 0;
		eventType = 0;
		// When disabled, the drained events are dropped, not kept for later.
		if (!inputEnabled) {
			return;
		}
		for (int i = 0; i < events.length; i++) {
			int[] e = (int[]) events[i];
			int key = e[0] & 0xff;
			if (e[1] == 1) {
				// A repeat press while held is not a new press, and |= keeps a press from earlier
				// in this tick.
				keysPressed[key] |= !keysDown[key];
				keysDown[key] = true;
			} else {
				keysReleased[key] = true;
				keysDown[key] = false;
			}
			// When several events arrive in one tick, only the last action remains.
			actionType = e[1];
		}
	}

	/** Clears the key and pointer state; called on each form change. */
	public static void clear() {
		// pointerX and pointerY keep their last values.
		for (int i = 0; i < 256; i++) {
			keysDown[i] = false;
			keysPressed[i] = false;
			keysReleased[i] = false;
		}
		pointerDown = false;
		eventType = 0;
		actionType = 0;
		axisX = 128;
		axisY = 128;
	}

	public static void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
		if (!enabled) {
			// Clearing at once means no key stays held while input is off.
			clear();
		}
	}

	/** Called by Collision.update on the game thread for the first pointer, at x, y in view pixels. */
	static void onPointer(int action, int x, int y) {
		if (!inputEnabled) {
			return;
		}
		MutablePoint p = Collision.toGame(x, y);
		if (action == MotionEvent.ACTION_DOWN) {
			originX = (int) p.x;
			originY = (int) p.y;
		}
		// Any action but ACTION_UP, a move included, keeps the pointer down.
		pointerDown = action != MotionEvent.ACTION_UP;
		eventType = pointerDown ? 15 : 16;
		pointerX = (int) p.x;
		pointerY = (int) p.y;
		// Example: down at 100 and dragged to 300 gives 128 + 127 = 255; dragged to 50, 78.
		axisX = pointerDown ? 128 + Math.max(-127, Math.min(127, pointerX - originX)) : 128;
		axisY = pointerDown ? 128 + Math.max(-127, Math.min(127, pointerY - originY)) : 128;
	}

	public static boolean isKeyDown(byte key) {
		return keysDown[key & 0xff];
	}

	public static boolean isKeyPressed(byte key) {
		return keysPressed[key & 0xff];
	}

	public static boolean isKeyReleased(byte key) {
		return keysReleased[key & 0xff];
	}

	public static boolean isPointerDown() {
		return pointerDown;
	}

	/** Within the radius around the sprite's origin. */
	public static boolean isPointerInRadius(Matrix m, short radius) {
		// Every pointer test is false once the pointer lifts, and uses Collision's current point,
		// not pointerX and pointerY.
		return pointerDown && Collision.inCircle(m, Collision.curX, Collision.curY, radius);
	}

	/** Within the screen area. */
	public static boolean isPointerInRect(short x, short y, short w, short h) {
		return pointerDown && Collision.inRect(null, Collision.curX, Collision.curY, x, y, w, h);
	}

	/** Within a box of the given size centred on the sprite's origin. */
	public static boolean isPointerInSize(Matrix m, short w, short h) {
		// -w / 2 rounds toward zero: w 5 gives -2, so the box runs from -2 to 3.
		return pointerDown && Collision.inRect(m, Collision.curX, Collision.curY, -w / 2, -h / 2, w, h);
	}

	/** Within the rectangle in the sprite's coordinates. */
	public static boolean isPointerInShape(Matrix m, short x, short y, short w, short h) {
		return pointerDown && Collision.inRect(m, Collision.curX, Collision.curY, x, y, w, h);
	}
}
