/*
 * Stand-in for the Xiaomi game platform SDK (XiaomiPlatform): login stays signed out.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.XiaomiPlatform;

public class XiaomiSdk extends XiaomiPlatform {
	private static final String TAG = "XiaomiSdk";

	@Override
	public void login(int loginId) {
		Log.i(TAG, "login " + loginId + ": signed out");
	}

	@Override
	public void openPage(int pageId, String pageName, int arg1, int arg2) {
		Log.i(TAG, "page " + pageName + ": signed out");
	}
}
