package cn.eden.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import unnamed.AppIconProvider;
import unnamed.CountdownTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Counts down the seconds given in the start intent's "recLen", then puts the game in the status
 * bar.
 */
public class InformService extends Service {
	public int recLen;
	public Timer timer;
	public TimerTask task;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A second start replaces the running countdown instead of adding another.
		if (timer != null) {
			timer.cancel();
		}
		// A missing extra gives 0. START_NOT_STICKY means the system never restarts the service
		// with a null intent.
		recLen = intent.getIntExtra("recLen", 0);
		timer = new Timer();
		task = new CountdownTask(this);
		// The first tick comes after 1000 ms, then one every 1000 ms.
		timer.schedule(task, 1000, 1000);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * A notification that opens the game.
	 */
	public void addNotification() {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
		Notification.Builder builder;
		// Channels are required from API 26 on. Creating the existing "inform" channel again on a
		// later call is allowed.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("inform", label,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, "inform");
		} else {
			builder = new Notification.Builder(this);
		}
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		builder.setSmallIcon(new AppIconProvider(this).getIconResource())
				.setContentTitle(label)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
		// The fixed id 1 makes a newer notification replace the earlier one.
		manager.notify(1, builder.build());
	}
}
