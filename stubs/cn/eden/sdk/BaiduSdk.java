/*
 * Stand-in for the Baidu game platform SDK (BaiduPlatform): login stays signed out and nothing is
 * paid.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.BaiduPlatform;

public class BaiduSdk extends BaiduPlatform {
	private static final String TAG = "BaiduSdk";

	@Override
	public void login(int uid, boolean session, int channel) {
		Log.i(TAG, "login " + uid + ": signed out");
	}

	@Override
	public void pay(int payId, String orderId, int amount) {
		Log.i(TAG, "pay " + orderId + " " + amount + ": unpaid");
	}

	@Override
	public void showUserCenter(int userId) {
		Log.i(TAG, "user centre " + userId + ": signed out");
	}
}
