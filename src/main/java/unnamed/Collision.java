package unnamed;

import java.util.Vector;

import android.view.MotionEvent;

/**
 * Pointer (touch) state for the scripts, with hit tests of the pointer against screen areas and
 * sprite transforms. Touches arrive on the UI thread through post() and are queued; update() takes
 * them over on the game thread once per tick, so the scripts see one steady state for the tick.
 * "Inside" tests ask for a press this tick, "outside" (edge) tests for a release this tick,
 * "overlap" tests for a pointer that is down, and "touches" tests for a release whose gesture
 * began in the same area (a tap).
 * Positions are kept in view pixels, the space the captured draw matrices map into; the
 * coordinates handed to scripts and the screen areas are in game units.
 */
public class Collision {

	public static final int MAX_POINTS = 10;

	/** Set by GameSurfaceView from the device's features; without it only the first pointer counts. */
	public static boolean multiTouch = false;

	/** View pixels of the pointers that are down, indexes 0 to lastPointIndex. */
	public static int[] pointsX = new int[MAX_POINTS];
	public static int[] pointsY = new int[MAX_POINTS];
	public static int lastPointIndex = -1;

	/**
	 * MotionEvent pointer ids, kept in the same order as pointsX and pointsY.
	 */
	static int[] pointIds = new int[MAX_POINTS];

	/** Events queued by the UI thread: {action, pointer id, x, y}. */
	static final Vector queue = new Vector();

	static int curX, curY, lastX, lastY, beginX, beginY;
	static int downX, downY, upX, upY, dragX, dragY;
	static boolean pressed, released;
	static int heldTicks;

	static Vector2 scratch = new Vector2();
	static MutablePoint gamePoint = new MutablePoint();

	/** Called on the UI thread; action is MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
	public static void post(int action, int id, float x, float y) {
		// Coordinates are cut to whole pixels. Vector is synchronized, so the UI thread can add
		// while the game thread drains.
		queue.addElement(new int[] { action, id, (int) x, (int) y });
	}

	/** Takes over the touches queued since the last tick. */
	public static void update() {
		Object[] events = InputState.drain(queue);
		// pressed and released last one tick: cleared before this tick's events are applied.
		pressed = false;
		released = false;
		// lastX and lastY start the tick at the old position, so deltaX spans this tick's
		// movement.
		lastX = curX;
		lastY = curY;
		for (int i = 0; i < events.length; i++) {
			int[] e = (int[]) events[i];
			apply(e[0], e[1], e[2], e[3]);
		}
		// A press during this tick already counts as one tick.
		if (lastPointIndex >= 0) {
			heldTicks++;
		}
	}

	/** Forgets every pointer; called on each form change so a touch does not carry over. */
	public static void reset() {
		lastPointIndex = -1;
		pressed = false;
		released = false;
		heldTicks = 0;
		// The current position stays, so the deltas read zero.
		lastX = curX;
		lastY = curY;
	}

	static void apply(int action, int id, int x, int y) {
		int index = indexOf(id);
		if (action == MotionEvent.ACTION_DOWN) {
			// Drops a repeated down for a known id, a second pointer without multiTouch, and an
			// eleventh pointer.
			if (index >= 0 || (lastPointIndex >= 0 && !multiTouch) || lastPointIndex == MAX_POINTS - 1) {
				return;
			}
			index = ++lastPointIndex;
			pointIds[index] = id;
			downX = x;
			downY = y;
			pressed = true;
			if (index == 0) {
				// Only the first pointer sets the gesture start. lastX and lastY are set too, so
				// the first tick's delta is zero rather than a jump from the last touch.
				beginX = lastX = x;
				beginY = lastY = y;
				heldTicks = 0;
			}
		} else if (index < 0) {
			// Moves and ups of pointers whose down was dropped are ignored.
			return;
		} else if (action == MotionEvent.ACTION_MOVE) {
			dragX = x;
			dragY = y;
		} else {
			// Any action other than down or move counts as an up.
			upX = x;
			upY = y;
			released = true;
		}
		// Only index 0 drives the current position and InputState. After it lifts, the next
		// pointer becomes index 0 but moves cur only on its own next event.
		if (index == 0) {
			curX = x;
			curY = y;
			InputState.onPointer(action, x, y);
		}
		if (action == MotionEvent.ACTION_UP) {
			// Later pointers shift down, so indexes stay packed from 0 to lastPointIndex.
			for (int i = index; i < lastPointIndex; i++) {
				pointIds[i] = pointIds[i + 1];
				pointsX[i] = pointsX[i + 1];
				pointsY[i] = pointsY[i + 1];
			}
			lastPointIndex--;
		} else {
			pointsX[index] = x;
			pointsY[index] = y;
		}
	}

	static int indexOf(int id) {
		for (int i = 0; i <= lastPointIndex; i++) {
			if (pointIds[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/** View pixels to game units, undoing the scaling and the bars of GameLoop.render. */
	static MutablePoint toGame(int x, int y) {
		gamePoint.set(x / ScreenScale.widthRatio, y / ScreenScale.heightRatio);
		ScreenScale.scalePoint(gamePoint);
		return gamePoint;
	}

	public static int currentX() {
		return (int) toGame(curX, curY).x;
	}

	public static int currentY() {
		return (int) toGame(curX, curY).y;
	}

	/** Where the first pointer went down. */
	public static int startX() {
		return (int) toGame(beginX, beginY).x;
	}

	public static int startY() {
		return (int) toGame(beginX, beginY).y;
	}

	/** Where the last pointer went down, whichever it was. */
	public static int pressX() {
		return (int) toGame(downX, downY).x;
	}

	public static int pressY() {
		return (int) toGame(downX, downY).y;
	}

	public static int releaseX() {
		return (int) toGame(upX, upY).x;
	}

	public static int releaseY() {
		return (int) toGame(upX, upY).y;
	}

	public static int moveX() {
		return (int) toGame(dragX, dragY).x;
	}

	public static int moveY() {
		return (int) toGame(dragX, dragY).y;
	}

	/** Movement of the first pointer during the last tick. */
	public static int deltaX() {
		// Both ends go through toGame, so the delta is in game units.
		return currentX() - (int) toGame(lastX, lastY).x;
	}

	public static int deltaY() {
		return currentY() - (int) toGame(lastX, lastY).y;
	}

	public static boolean isMoving() {
		return lastPointIndex >= 0;
	}

	/** Horizontal distance dragged since the pointer went down; 0 when it is up. */
	public static int getSlide() {
		return lastPointIndex >= 0 ? currentX() - startX() : 0;
	}

	/** Ticks the pointer has been down. */
	public static int getFrameIndex() {
		return heldTicks;
	}

	public static boolean anyInside() {
		return pressed;
	}

	public static boolean anyOutside() {
		return released;
	}

	public static boolean anyOverlap() {
		return lastPointIndex >= 0;
	}

	public static boolean insideArea(short x, short y, short w, short h) {
		return testInside(null, x, y, w, h);
	}

	public static boolean outsideArea(short x, short y, short w, short h) {
		return testEdge(null, x, y, w, h);
	}

	public static boolean overlapArea(short x, short y, short w, short h) {
		return testOverlap(null, x, y, w, h);
	}

	/** The shape tests use a circle of the given radius around the sprite's origin. */
	public static boolean insideShape(Matrix m, short radius) {
		return pressed && inCircle(m, downX, downY, radius);
	}

	public static boolean outsideShape(Matrix m, short radius) {
		return released && inCircle(m, upX, upY, radius);
	}

	public static boolean overlapsShape(Matrix m, short radius) {
		for (int i = 0; i <= lastPointIndex; i++) {
			if (inCircle(m, pointsX[i], pointsY[i], radius)) {
				return true;
			}
		}
		return false;
	}

	public static boolean touchesShape(Matrix m, short radius) {
		// A tap: the release and the first pointer's down both fall in the circle.
		return outsideShape(m, radius) && inCircle(m, beginX, beginY, radius);
	}

	/** The point tests use a box of the given size centred on the sprite's origin. */
	public static boolean insidePoint(Matrix m, short w, short h) {
		// Integer halves: w 5 gives -2, so an odd-sized box reaches one unit further right and
		// down.
		return testInside(m, -w / 2, -h / 2, w, h);
	}

	public static boolean outsidePoint(Matrix m, short w, short h) {
		return testEdge(m, -w / 2, -h / 2, w, h);
	}

	public static boolean overlapsPoint(Matrix m, short w, short h) {
		return testOverlap(m, -w / 2, -h / 2, w, h);
	}

	public static boolean touchesPoint(Matrix m, short w, short h) {
		return touchesRect(m, (short) (-w / 2), (short) (-h / 2), w, h);
	}

	public static boolean insideRect(Matrix m, short x, short y, short w, short h) {
		return testInside(m, x, y, w, h);
	}

	public static boolean outsideRect(Matrix m, short x, short y, short w, short h) {
		return testEdge(m, x, y, w, h);
	}

	public static boolean overlapsRect(Matrix m, short x, short y, short w, short h) {
		return testOverlap(m, x, y, w, h);
	}

	public static boolean touchesRect(Matrix m, short x, short y, short w, short h) {
		// The start tested is the first pointer's down, even when another pointer made the
		// release.
		return testEdge(m, x, y, w, h) && inRect(m, beginX, beginY, x, y, w, h);
	}

	/** A press this tick inside the rectangle, in the coordinates the matrix maps from. */
	public static boolean testInside(Matrix m, int x, int y, int w, int h) {
		return pressed && inRect(m, downX, downY, x, y, w, h);
	}

	/** A release this tick inside the rectangle. */
	public static boolean testEdge(Matrix m, int x, int y, int w, int h) {
		return released && inRect(m, upX, upY, x, y, w, h);
	}

	/** Any pointer down inside the rectangle. */
	public static boolean testOverlap(Matrix m, int x, int y, int w, int h) {
		for (int i = 0; i <= lastPointIndex; i++) {
			if (inRect(m, pointsX[i], pointsY[i], x, y, w, h)) {
				return true;
			}
		}
		return false;
	}

	/** Offset that moves a sprite with this transform onto the first pointer; zero when it is up. */
	public static Vector2 snapOffset(Matrix m) {
		if (lastPointIndex < 0) {
			scratch.set(0, 0);
			return scratch;
		}
		return toLocal(m, curX, curY);
	}

	/** Angle in degrees from the given point (view pixels) to the first pointer. */
	public static float aimAt(Vector2 from) {
		// Both points are in view pixels, unlike the getters. View y points down, so positive
		// angles turn clockwise on screen.
		return MathUtil.toDegrees(MathUtil.atan2(curY - from.y, curX - from.x));
	}

	/**
	 * The pointer in the space a draw matrix maps from (the matrix is inverted); with a null matrix,
	 * the pointer in game units. A matrix that cannot be inverted gives a point no test hits.
	 */
	static Vector2 toLocal(Matrix m, int px, int py) {
		if (m == null) {
			MutablePoint p = toGame(px, py);
			scratch.set(p.x, p.y);
			return scratch;
		}
		float det = m.m00 * m.m11 - m.m01 * m.m10;
		float dx = px - m.translation.x;
		float dy = py - m.translation.y;
		// Solves the 2x2 part plus translation for the pointer. E.g. a pure scale of 2 with
		// translation (100, 50) maps pointer (140, 70) to (20, 10).
		scratch.set((m.m11 * dx - m.m01 * dy) / det, (m.m00 * dy - m.m10 * dx) / det);
		return scratch;
	}

	static boolean inRect(Matrix m, int px, int py, int x, int y, int w, int h) {
		// toLocal returns the shared scratch vector, so it is read before any other call.
		Vector2 p = toLocal(m, px, py);
		// Half-open: left and top edges are inside, right and bottom edges are not.
		return p.x >= x && p.x < x + w && p.y >= y && p.y < y + h;
	}

	static boolean inCircle(Matrix m, int px, int py, int radius) {
		Vector2 p = toLocal(m, px, py);
		// Strictly inside: a point on the circle misses.
		return p.x * p.x + p.y * p.y < radius * radius;
	}
}
