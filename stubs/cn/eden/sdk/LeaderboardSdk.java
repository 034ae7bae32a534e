/*
 * Stand-in for the platform leaderboard SDK (LeaderboardService): signed out, no score is sent.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.LeaderboardService;

public class LeaderboardSdk extends LeaderboardService {
	private static final String TAG = "LeaderboardSdk";

	@Override
	public void reportPoint(String pointId, short value) {
		Log.i(TAG, "point " + pointId + " " + value + ": signed out");
	}
}
