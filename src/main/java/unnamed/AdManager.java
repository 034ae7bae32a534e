package unnamed;

/**
 * The Baidu game platform: login, payment and the user centre.
 */
public abstract class AdManager {
	private static AdManager instance;

	public static AdManager getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getAdManager();
		}
		return instance;
	}

	public abstract void login(int uid, boolean session, int channel);

	public abstract void pay(int payId, String orderId, int amount);

	public abstract void showUserCenter(int userId);
}
