package cn.eden;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import unnamed.ActivityHandler;
import unnamed.PurchaseInitTask;

/**
 * Holds the MM purchase SDK: it is set up when the activity is created, and OrderTask orders
 * through it. Results arrive on purchaseListener.
 */
public class BaseActivity extends Activity {

	/**
	 * Static, so OrderTask can reach it without the activity. It stays null until something
	 * assigns it.
	 */
	public static Purchase purchase;

	public OnPurchaseListener purchaseListener = new OnPurchaseListener() {
		@Override
		public void onInitFinish(int code) {
			Log.i("BaseActivity", "purchase init: " + code);
		}

		@Override
		public void onBillingFinish(int code, String paycode) {
			// Any code other than Purchase.PAID is logged as unpaid. Nothing is granted here.
			Log.i("BaseActivity", "order " + paycode + ": " + (code == Purchase.PAID ? "paid" : "unpaid"));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Purchase setup is posted from onCreate instead of being done inline here.
		new ActivityHandler(this).post(new PurchaseInitTask(this));
	}

	public static Context getContext(BaseActivity activity) {
		return activity;
	}
}
