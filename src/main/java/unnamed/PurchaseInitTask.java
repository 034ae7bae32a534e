/*
 * Runnable that stores the purchase SDK singleton in BaseActivity.purchase, sets its app info,
 * then initializes it with the activity's context and purchaseListener.
 */
package unnamed;

import cn.eden.BaseActivity;

import mm.purchasesdk.Purchase;

public class PurchaseInitTask implements Runnable {
	
	final BaseActivity activity;
	
	
	
	public PurchaseInitTask(BaseActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		BaseActivity.purchase = Purchase.getInstance();
		try {
			BaseActivity.purchase.setAppInfo("YOUR_APP_ID","YOUR_APP_KEY",1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
   
		// Each step catches and prints its own exception, so init is still attempted after
		// setAppInfo fails.
		try {
			BaseActivity.purchase.init(BaseActivity.getContext(activity), activity.purchaseListener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
