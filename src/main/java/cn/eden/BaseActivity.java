package cn.eden;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import unnamed.ActivityHandler;
import unnamed.OrderTask;
import unnamed.PurchaseInitTask;

/**
 * Holds the MM purchase SDK: it is set up when the activity is created, and each order is posted
 * to the activity's handler. Results arrive on purchaseListener.
 */
public class BaseActivity extends Activity {

	public static Purchase purchase;

	private Context context;
	private ActivityHandler handler;

	public OnPurchaseListener purchaseListener = new OnPurchaseListener() {
		@Override
		public void onInitFinish(int code) {
			Log.i("BaseActivity", "purchase init: " + code);
		}

		@Override
		public void onBillingFinish(int code, String paycode) {
			Log.i("BaseActivity", "order " + paycode + ": " + (code == Purchase.PAID ? "paid" : "unpaid"));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new ActivityHandler(this);
		handler.post(new PurchaseInitTask(this));
	}

	/**
	 * Orders one of the product paycode.
	 */
	public void order(String paycode) {
		handler.post(new OrderTask(this, paycode));
	}

	public static Context getContext(BaseActivity activity) {
		return activity.context;
	}
}
