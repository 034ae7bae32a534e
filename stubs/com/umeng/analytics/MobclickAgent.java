/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (the served versions lack the methods the
 * game calls). Events go to the log instead of Umeng's servers; with no server the online config
 * holds only what is put in params, and every other config value is empty.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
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

	/**
	 * Umeng times an event from begin to end; this stub measures no duration.
	 */
	public static void onEventBegin(Context context, String eventId) {
		Log.i(TAG, "begin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		Log.i(TAG, "end " + eventId);
	}

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "online config: no server");
	}

	public static final Map<String, String> params = new HashMap<String, String>();

	public static String getConfigParams(Context context, String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}
}
