/*
 * GL surface that creates the Android driver, a shared renderer and the input handlers, then
 * routes key and touch events into them. Key presses go to KeyInput.handle with action 1 for down
 * and 2 for up. An unhandled key falls back to the default view handling, while every touch is
 * consumed.
 */
package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.eden.AndroidDriver;
import cn.eden.GameAppBase;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

public class GameSurfaceView extends GLSurfaceView20 {

	public static GameViewRenderer renderer;

	public boolean ready;
	public boolean finishing;
	public boolean visible;
	public int width;
	public int height;

	public static boolean initialized = false;
	public KeyInput keyInput;
	TouchInput touchInput;
	public GameLoop gameLoop;
	public GameAppBase app;
	AndroidDriver driver;
	AndroidDriver engine;
	public RenderContext graphics;
	ViewSupport support;

	public GameSurfaceView(GameAppBase app, ResolutionStrategy resolutionStrategy) {
		super(app, resolutionStrategy);
		System.out.println("new GameViewBase");
		this.app = app;

		driver = new AndroidDriver();
		AndroidDriver.setInstance(driver);
		// renderer is static, so only the first view creates it and later views reuse it.
		if (renderer == null) {
			System.out.println("new GameRenderer");
			renderer = new GameViewRenderer(this);
		}

		keyInput = new KeyInput();

		// Build.VERSION.SDK is the API level as a string. Level 5 and above gets multi-touch
		// input, and Collision.multiTouch records whether the device reports the multitouch
		// feature.
		if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
			touchInput = new MultiTouchInput();
			Collision.multiTouch = app.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
		} else {
			touchInput = new SingleTouchInput(app);
		}
		System.out.println("onGameViewBase");
		this.startTime = System.currentTimeMillis();
		System.out.println("new GameViewBase");
	}

	long startTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (!KeyInput.handle(keyInput.translate(keyCode), 1))
			return super.onKeyDown(keyCode, msg);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		if (KeyInput.handle(keyInput.translate(keyCode), 2))
			return true;
		return super.onKeyUp(keyCode, msg);
	}

	/**
	 * Returns true for every event after passing it to touchInput.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchInput.onTouch(event);
		return true;
	}

	
	public boolean suspended = false;
	
	long lastUpdateTime;
	long elapsedTime = 0;
	
	boolean running = true;

}
