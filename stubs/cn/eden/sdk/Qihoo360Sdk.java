/*
 * Stand-in for the Qihoo 360 game platform SDK (Qihoo360Platform): login stays signed out, so no
 * rank or friend call reaches anyone.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.Qihoo360Platform;

public class Qihoo360Sdk extends Qihoo360Platform {
	private static final String TAG = "Qihoo360Sdk";

	@Override
	public void login(short code) {
		Log.i(TAG, "login " + code + ": signed out");
	}

	@Override
	public void exit(int code) {
		Log.i(TAG, "exit " + code);
	}

	@Override
	public void inviteFriend() {
		Log.i(TAG, "invite: signed out");
	}

	@Override
	public void requestRankInfo() {
		Log.i(TAG, "rank info: signed out");
	}

	@Override
	public void showRank(int view) {
		Log.i(TAG, "rank " + view + ": signed out");
	}

	@Override
	public void showRankList() {
		Log.i(TAG, "rank list: signed out");
	}

	@Override
	public void saveRank(short score, short rankId, short extra) {
		Log.i(TAG, "save rank " + rankId + ": signed out");
	}

	@Override
	public void submitRank(String key1, String key2, String key3, String key4, short score) {
		Log.i(TAG, "submit rank " + key1 + ": signed out");
	}

	@Override
	public void upScore(short score, short rankType, short extra) {
		Log.i(TAG, "score " + score + ": signed out");
	}

	@Override
	public void updateRank(int score, int value, short rankType) {
		Log.i(TAG, "update rank " + rankType + ": signed out");
	}
}
