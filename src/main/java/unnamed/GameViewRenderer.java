/*
 * Drives the game from the GL render thread. onSurfaceCreated builds the engine, game loop and
 * render context once per process, guarded by GameSurfaceView.initialized. onSurfaceChanged makes
 * width the larger side in landscape and resets the viewport. onDrawFrame updates and renders one
 * frame, then sleeps to hold the ticker's interval. State is shared through the owning view's
 * fields (suspended, ready, finishing, lastUpdateTime) and the static Clock.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Display;

import cn.eden.AndroidDriver;
import cn.eden.GameAppBase;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameViewRenderer implements GLSurfaceView.Renderer {

	final GameSurfaceView view;

	/**
	 * Wall-clock end of the last rendered frame; it does not advance while suspended, so the
	 * resume check measures time since the last real frame.
	 */
	long previousTime;
	long currentTime;
	int frameTimer;
	int frameCount;

	
	public GameViewRenderer(GameSurfaceView view) {
		this.view = view;

		frameCount = 0;
		frameTimer = 1;
		previousTime = System.currentTimeMillis();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		boolean pause = view.suspended;
		// While suspended no frame runs; once the keyguard is gone and more than a second has
		// passed since previousTime, the next call resumes. Clock.pending stays set, so the first
		// frame after resuming runs with it set.
		if (pause) {
			KeyguardManager mKeyguardManager = (KeyguardManager) view.app
					.getSystemService(Context.KEYGUARD_SERVICE);
			if (!mKeyguardManager.inKeyguardRestrictedInputMode()) {
				if (System.currentTimeMillis() - previousTime > 1000) {
					view.suspended = false;
				}else{
					view.suspended = true;
				}
			}
			
			Clock.pending = true;
			return;
		} else {
			KeyguardManager mKeyguardManager = (KeyguardManager) view.app
					.getSystemService(Context.KEYGUARD_SERVICE);
			// On the first frame with the screen unlocked after a resume, the sounds paused by the
			// activity's onPause play on.
			if (view.ready
					&& !mKeyguardManager.inKeyguardRestrictedInputMode()) {
				view.ready = false;
				SoundManager.getInstance().resumeAll();
			}
		}
		// The update receives the delta measured at the end of the previous frame.
		view.gameLoop.update((int) view.lastUpdateTime);
		view.gameLoop.render(view.graphics);

		if (Clock.pending) {
			Clock.pending = false;
		}

		// Calculate the speed of execution
		frameCount++;
		frameTimer += view.lastUpdateTime;
		if (frameCount % 60 == 0) {
			frameTimer = 0;
		}

		// Calculate the time we took to do everything above as to keep a stable
		// tick interval.
		currentTime = System.currentTimeMillis();
		// If the clock went backwards, one tick interval is assumed instead of a negative delta.
		if ((currentTime - previousTime) < 0)
			currentTime = previousTime
					+ GameLoop.getInstance().ticker.tickInterval;
		Clock.time = (int) (currentTime - view.startTime);
		view.lastUpdateTime = currentTime - previousTime;
		Clock.frameTime = (int) view.lastUpdateTime;
		previousTime = currentTime;

		// Tick according to the tick interval;
		if (view.lastUpdateTime < GameLoop.getInstance().ticker.tickInterval) {
			try {
				Thread.sleep((long) (GameLoop.getInstance().ticker.tickInterval - view.lastUpdateTime));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			Thread.yield();
		}
		// The finishing flag ends the activity after this frame.
		if (view.finishing) {
			view.app.finish();
			GameAppBase.gameView = null;
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		System.out.println("onSurfaceChanged");
		view.width = width;
		view.height = height;

		if (GameAppBase.landscape) {
			if (view.width < view.height) {

				int temp = view.width;
				view.width = view.height;
				view.height = temp;
			}
		}

		view.engine.setViewport(0, 0, view.width, view.height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		System.out.println("onSurfaceCreated");
		// A recreated surface keeps the loop that is already built.
		if (GameSurfaceView.initialized)
			return;

		Display display = view.app.getWindowManager().getDefaultDisplay();
		view.width = display.getWidth();
		view.height = display.getHeight();
		// 480 * 840 is 403200 pixels; e.g. a 720 x 1280 display counts as high performance.
		if (view.width * view.height > 480 * 840) {
			Clock.highPerformance = true;
			System.out.println("is high preformance:" + view.width + " "
					+ view.height);
		} else {
			Clock.highPerformance = false;
			System.out.println("is low preformance:" + view.width + " "
					+ view.height);
		}

		if (GameAppBase.landscape) {
			if (view.width < view.height) {

				int temp = view.width;
				view.width = view.height;
				view.height = temp;
			}
		}

		view.engine = AndroidDriver.getDriver();
		view.gameLoop = new GameLoop(view.driver, view.width, view.height);
		GameLoop.getInstance().ticker.width = view.width;
		GameLoop.getInstance().ticker.height = view.height;
		view.graphics = Engine.getInstance().createRenderContext();
		view.graphics.init();
		view.gameLoop.load();

		GameSurfaceView.initialized = true;
	}
}
