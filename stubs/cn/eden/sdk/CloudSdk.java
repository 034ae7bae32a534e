/*
 * Stand-in for the platform SDK reached through CloudService's generic call: signed out.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.CloudService;

public class CloudSdk extends CloudService {
	private static final String TAG = "CloudSdk";

	@Override
	public void invoke(String method, String arg1, int arg2, int arg3, String arg4, String arg5, int arg6) {
		Log.i(TAG, "call " + method + ": signed out");
	}
}
