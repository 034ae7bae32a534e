/*
 * Stand-in for the payment SDK behind the pay dialog (PayManager): nothing is paid.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.PayManager;

public class PaySdk extends PayManager {
	private static final String TAG = "PaySdk";

	@Override
	public void pay(String id, String body, String title, String subtitle, short price) {
		Log.i(TAG, "pay " + id + " " + price + ": unpaid");
	}
}
