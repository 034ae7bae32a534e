/*
 * Stand-in for the distribution channel's SDK (ChannelService): login stays signed out and
 * nothing is paid.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.ChannelService;

public class ChannelSdk extends ChannelService {
	private static final String TAG = "ChannelSdk";

	@Override
	public void login(String key1, String key2, String key3, String key4, boolean flag, short price) {
		Log.i(TAG, "login " + key1 + ": signed out");
	}

	@Override
	public void pay(String name, int code, String extra) {
		Log.i(TAG, "pay " + name + " " + code + ": unpaid");
	}
}
