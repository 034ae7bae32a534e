package unnamed;

/**
 * The Xiaomi game platform: login and its pages.
 */
public abstract class PaymentManager {
	private static PaymentManager instance;

	public static PaymentManager getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getPaymentManager();
		}
		return instance;
	}

	public abstract void login(int loginId);

	public abstract void openPage(int pageId, String pageName, int arg1, int arg2);
}
