package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.eden.GameAppBase;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Checks the active network on a timer. When it finds the device online, the shell's toast says
 * so.
 */
public class NetworkClientImpl extends NetworkClient {
	final GameAppBase activity;
	final ConnectivityManager connectivity;
	int interval = 1000;
	Timer timer;
	/**
	 * Volatile because the timer thread writes these fields and the game thread reads them.
	 */
	volatile boolean ready = false;
	volatile boolean done = false;

	public NetworkClientImpl(GameAppBase activity) {
		this.activity = activity;
		connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (enabled) {
			start();
		} else {
			stop();
		}
	}

	void start() {
		// Cancels any running timer first, so a restart never leaves two timers checking.
		stop();
		started = true;
		// Cleared so that isDone reports only checks made since this start.
		done = false;
		timer = new Timer();
		// The first check runs at once, then every interval milliseconds.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				check();
			}
		}, 0, interval);
	}

	@Override
	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		started = false;
	}

	@Override
	public void setInterval(int interval) {
		this.interval = interval;
		if (started) {
			start();
		}
	}

	void check() {
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		boolean online = info != null && info.isConnected();
		// The toast shows only when the state changes to online, not on every check while online.
		if (online && !ready) {
			activity.toast.showConnected();
		}
		ready = online;
		done = true;
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
