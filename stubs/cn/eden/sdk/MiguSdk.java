/*
 * Stand-in for the Migu (China Mobile) SDK (MiguService): nothing is paid or ordered, no call or
 * page is made.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.MiguService;

public class MiguSdk extends MiguService {
	private static final String TAG = "MiguSdk";

	@Override
	public void call(String text, int value, byte mode) {
		Log.i(TAG, "call " + text + ": none");
	}

	@Override
	public void pay(String name, byte type, String url, String id, short price) {
		Log.i(TAG, "pay " + name + " " + price + ": unpaid");
	}

	@Override
	public void orderRing(String name, byte type, String url, String id, short price) {
		Log.i(TAG, "ring " + name + " " + price + ": unpaid");
	}

	@Override
	public void setInfo(String text1, String text2, String text3, String text4, String text5) {
		Log.i(TAG, "info " + text1);
	}

	@Override
	public void dispose() {
		Log.i(TAG, "dispose");
	}

	@Override
	public void end() {
		Log.i(TAG, "end");
	}

	@Override
	public void applyOptions(boolean opt1, boolean opt2, String label, short time, boolean opt3) {
		Log.i(TAG, "options " + label);
	}

	@Override
	public void showPage() {
		Log.i(TAG, "page: none");
	}

	@Override
	public void sendMessage(short code, String text) {
		Log.i(TAG, "text " + code + ": none sent");
	}

	@Override
	public void sendRequest(short code) {
		Log.i(TAG, "code " + code + ": none sent");
	}

	@Override
	public void handleResult(int code) {
		Log.i(TAG, "result " + code);
	}
}
