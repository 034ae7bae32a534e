/*
 * Tracks an SMS result through public fields. The constructor sorts the SIM operator string into
 * simType 1 to 4, using 4 when nothing matches or when the lookup throws. register installs two
 * SmsResultReceivers, for the send and delivered actions, and these fill sent, delivered, status
 * and message. send continues only for simType 1. For any other type it sets status to 0 and posts
 * a toast to the UI thread. For simType 1 it blocks in awaitSent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SmsSender {

	/**
	 * status is 0 for failure or an unsupported SIM, 1 after a send result of OK, and 2 after a
	 * timeout.
	 */
	public int status = 0;

	String sendAction = "SMS_SEND_ACTIOIN";
	String deliveredAction = "SMS_DELIVERED_ACTION";
	private SmsResultReceiver sendReceiver;
	private SmsResultReceiver deliverReceiver;

	public String message;
	/**
	 * sent is null until a send result arrives. The receiver writes it, and awaitSent reads it
	 * while polling.
	 */
	public volatile Boolean sent;
	public Boolean delivered;
	public Boolean timedOut;

	Activity activity;
	private Context context;
	private int simType = 0;

	public SmsSender(Context context, Activity activity) {
		this.context = context;
		this.message = "";
		this.sent = null;
		this.delivered = null;
		this.timedOut = false;
		this.activity = activity;
		simType = 0;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) this.activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			String SimOperator = telephonyManager.getSimOperator();
			Log.i("info", "getSimType SimOperator == " + SimOperator);

			if (SimOperator.equals("46000") || SimOperator.equals("46002")
					|| SimOperator.equals("46007")) {
				simType = 1;
			} else if (SimOperator.equals("46001")) {
				simType = 2;
			} else if (SimOperator.equals("46003")) {
				simType = 3;
			} else {
				simType = 4;
			}
		} catch (Exception e) {
			simType = 4;
		}
	}

	// Waits up to 100 seconds for the send result.
	private void awaitSent() {
		int sleepTime = 0;
		// The loop polls once a second. After 100 polls it sets timedOut, status 2 and message
		// TimeCount.
		while (sent == null) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			sleepTime += 1000;
			if (sleepTime >= 100000) {
				timedOut = true;
				status = 2;
				message = "TimeCount";
				break;
			}
		}
	}

	/**
	 * Must run before send, or no receiver ever sets sent and awaitSent waits out its full limit.
	 */
	public void register(Activity activity) {
		IntentFilter filter = new IntentFilter(sendAction);
		sendReceiver = new SmsResultReceiver(this);
		activity.registerReceiver(sendReceiver, filter);
		IntentFilter deliveredfilter = new IntentFilter(deliveredAction);
		deliverReceiver = new SmsResultReceiver(this);
		activity.registerReceiver(deliverReceiver, deliveredfilter);
	}

	public void send(String PhoneNumber, String text) {
		if (simType != 1) {
			status = 0;
			activity.runOnUiThread(new ToastRunnable(this));

		} else {
			SmsManager.getDefault();
			text = text.trim();// 去除首尾空格。
			this.awaitSent();
		}

	}
}
