/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (the served versions lack the methods the
 * game calls). Events go to the log instead of Umeng's servers; with no server there is no online
 * config, so every config value is empty.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + " " + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> params) {
		Log.i(TAG, "event " + eventId + " " + params);
	}

	public static void onEventBegin(Context context, String eventId) {
		Log.i(TAG, "begin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		Log.i(TAG, "end " + eventId);
	}

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "online config: no server");
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}
}
