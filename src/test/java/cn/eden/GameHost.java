package cn.eden;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.FormManager;
import unnamed.GameSurfaceView;
import unnamed.LoadingBarView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part of a game run under Robolectric, where a GLSurfaceView never calls
 * its renderer: it builds the launcher activity, then makes the renderer's surface and frame calls
 * and passes touches and keys through the view. Messages the game posts to the UI thread (toasts,
 * dialogs) are run after each call.
 */
public class GameHost {
	public final ActivityController<GameAppBase> controller;
	public final GameAppBase activity;
	public final GameSurfaceView view;

	private GameHost() {
		// The renderer is static: a new activity in the same process gets a new one.
		GameSurfaceView.renderer = null;
		GameSurfaceView.initialized = false;
		// So is the loading bar, which shows the dialog of the activity that first loaded the game.
		LoadingBarView.instance = null;
		// The game reads its forms once a process; those an earlier test read go.
		FormManager.getInstance().children.removeAllElements();
		FormManager.getInstance().byName.clear();
		// setup() runs Robolectric's create, start, resume and visible steps in order.
		controller = Robolectric.buildActivity(GameAppBase.class).setup();
		activity = controller.get();
		// The view is read from the static field only after setup, once the activity has been
		// created.
		view = GameAppBase.gameView;
	}

	/**
	 * The launcher activity, created and resumed.
	 */
	public static GameHost start() {
		return new GameHost();
	}

	/**
	 * The GL surface appears (the game loads its header) and gets the size width x height.
	 */
	public GameHost surface(int width, int height) {
		// Called directly because a GLSurfaceView never calls its renderer here; the GL arguments
		// are null, so the renderer must not use them.
		GameSurfaceView.renderer.onSurfaceCreated(null, null);
		GameSurfaceView.renderer.onSurfaceChanged(null, width, height);
		idle();
		return this;
	}

	/**
	 * Draws count frames: each updates and renders the game.
	 */
	public GameHost frames(int count) {
		for (int i = 0; i < count; i++) {
			GameSurfaceView.renderer.onDrawFrame(null);
			idle();
		}
		return this;
	}

	/**
	 * A one-pointer touch event (MotionEvent.ACTION_DOWN, _MOVE, _UP) at x, y in view pixels.
	 */
	public GameHost touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event returns to the pool after dispatch, so the view must not keep a reference to
		// it.
		event.recycle();
		return this;
	}

	/**
	 * A key press (down) or release (!down) of an Android key code.
	 */
	public GameHost key(int keyCode, boolean down) {
		view.dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, keyCode));
		return this;
	}

	/**
	 * Whether the game logged message (android.util.Log, info) under tag, as the stand-ins do.
	 */
	public static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only info entries whose message matches exactly count; other levels and partial
			// matches do not.
			if (item.type == Log.INFO && item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	private void idle() {
		// Runs every task now due on the main looper; without this, posted work would wait under a
		// paused looper.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
