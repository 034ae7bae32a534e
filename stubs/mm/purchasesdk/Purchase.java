/*
 * Stand-in for the MM purchase SDK's Purchase (China Mobile's mm.purchasesdk, which no registry
 * serves). It bills nothing: every order is answered UNPAID.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_FAILED = 101;
	public static final int PAID = 102;
	public static final int UNPAID = 103;

	private static Purchase instance;
	private String appId;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
		this.appId = appId;
	}

	/**
	 * Answers INIT_OK once the app info is set.
	 */
	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId != null ? INIT_OK : INIT_FAILED);
	}

	public void order(Context context, String paycode, int count, String userData, boolean nextCycle,
			OnPurchaseListener listener) {
		listener.onBillingFinish(UNPAID, paycode);
	}
}
