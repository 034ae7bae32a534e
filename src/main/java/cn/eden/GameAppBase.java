package cn.eden;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import cn.eden.ui.CustomProgressDialog;
import cn.eden.ui.InformService;
import cn.eden.ui.MyDialog;
import cn.eden.ui.SystemToast;

import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.utils.GdxNativesLoader;

import unnamed.EglConfigChooser;
import unnamed.GameSurfaceView;
import unnamed.SensorSource;
import unnamed.SoundManager;
import unnamed.UmengUpdater;

/**
 * The launcher activity: it shows the game's GL view, builds the dialogs and the toast the engine's
 * services use from the GL thread, and passes pause and resume on to the view. While the game is
 * stopped, InformService counts down to its notification.
 */
public class GameAppBase extends BaseActivity {
	/** The running game activity, the Context of the engine's services. */
	public static GameAppBase context;
	/** The running game; markStopped marks it stopped. */
	public static GameAppBase app;
	/** The game view, dropped once the renderer has finished the activity. */
	public static GameSurfaceView gameView;
	/** Landscape: the renderer makes the view's width the longer side. */
	public static boolean landscape = true;

	/** Seconds after the game leaves the foreground until InformService puts it in the status bar. */
	public static final int INFORM_DELAY = 24 * 60 * 60;

	/** Set once the game has ended; the process then ends with the activity. */
	public boolean stopped = false;

	public SystemToast toast;
	public MyDialog dialog;
	public CustomProgressDialog progress;

	GameSurfaceView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and app are set before anything else, because the services built from here on
		// read them.
		context = this;
		app = this;
		// The natives are loaded before the GL view and its renderer are created.
		GdxNativesLoader.load();
		toast = new SystemToast(this);
		dialog = new MyDialog(this);
		progress = new CustomProgressDialog(this);

		view = new GameSurfaceView(this, new FillResolutionStrategy());
		gameView = view;
		view.setEGLConfigChooser(new EglConfigChooser(5, 6, 5, 0, 16, 0));
		view.setRenderer(GameSurfaceView.renderer);
		setContentView(view);
		// The view takes focus so that key and touch input reach it.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		// Sound is on from the start: a sound's resume() plays only while music is enabled.
		SoundManager.setMusicEnabled(true);

		UmengUpdater.update(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
		// ready is set only after the view has resumed.
		view.ready = true;
		SensorSource.setPaused(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
		// Pausing marks the view suspended and then silences sound and sensors; onResume undoes
		// the view and sensor parts.
		view.suspended = true;
		SoundManager.getInstance().pauseAll();
		SensorSource.setPaused(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// INFORM_DELAY is 24 * 60 * 60 = 86400 seconds, so the notification comes a day after the
		// game leaves the foreground.
		startService(new Intent(this, InformService.class).putExtra("recLen", INFORM_DELAY));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back cancels the countdown, so it only runs while the activity is stopped.
		stopService(new Intent(this, InformService.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The renderer and the loaded game are static, so a game that has ended takes its process
		// with it and the next start loads it anew.
		if (stopped) {
			Process.killProcess(Process.myPid());
		}
	}
}
