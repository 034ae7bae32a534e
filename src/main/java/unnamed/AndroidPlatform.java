package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device information on Android. The device id is a UUID made on first use and kept in the
 * preferences.
 */
public class AndroidPlatform extends Platform {
	final Activity activity;

	public AndroidPlatform(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setTitle(final String title) {
		// May be called from any thread; the title is set on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.setTitle(title);
			}
		});
	}

	/**
	 * The versionCode of the installed package.
	 */
	@Override
	public int getVersion() {
		try {
			// The lookup is for the app's own package, so the 0 fallback is not expected to be
			// reached.
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public String getDeviceId() {
		SharedPreferences settings = activity.getSharedPreferences("device", Context.MODE_PRIVATE);
		String id = settings.getString("uuid", null);
		// The id is made once and then returned on every call until the app's data is cleared.
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned.
			settings.edit().putString("uuid", id).commit();
		}
		return id;
	}

	/**
	 * "model;;;;MEID;;IMEI;;IMSI"; an id the device does not give (no permission or no SIM) stays
	 * empty.
	 */
	@Override
	public String getHardwareInfo() {
		String meid = "";
		String imei = "";
		String imsi = "";
		// Without phone-state permission these calls throw SecurityException, and the ids stay
		// empty.
		try {
			TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = telephony.getDeviceId();
			// The device id is the MEID on CDMA phones and the IMEI on the others.
			if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				meid = deviceId;
			} else {
				imei = deviceId;
			}
			imsi = telephony.getSubscriberId();
		} catch (SecurityException e) {
			System.out.println("no phone ids: " + e);
		}
		// A null id becomes empty, so a GSM phone without a SIM gives "model;;;;;;IMEI;;".
		return Build.MODEL + ";;;;" + (meid == null ? "" : meid) + ";;" + (imei == null ? "" : imei) + ";;"
				+ (imsi == null ? "" : imsi);
	}
}
