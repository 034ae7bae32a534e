/*
 * Stand-in for the game community platform SDK (CommunityService): signed out, no page opens.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.CommunityService;

public class CommunitySdk extends CommunityService {
	private static final String TAG = "CommunitySdk";

	@Override
	public void request(int code) {
		Log.i(TAG, "request " + code + ": signed out");
	}

	@Override
	public void openPage(int code) {
		Log.i(TAG, "page " + code + ": signed out");
	}

	@Override
	public void openHome() {
		Log.i(TAG, "home: signed out");
	}

	@Override
	public void submitScore(String first, String second, String third, short code) {
		Log.i(TAG, "score " + code + ": signed out");
	}
}
