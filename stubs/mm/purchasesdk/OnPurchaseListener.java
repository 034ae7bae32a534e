/*
 * Stand-in for the MM purchase SDK's listener (China Mobile's mm.purchasesdk, which no registry
 * serves): init and order results.
 */
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode);
}
