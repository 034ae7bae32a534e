package unnamed;

/**
 * The Baidu game platform: login, payment and the user centre.
 */
public abstract class BaiduPlatform {
	private static BaiduPlatform instance;

	/**
	 * Taken from the engine on the first call and kept for every later call.
	 */
	public static BaiduPlatform getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getBaiduPlatform();
		}
		return instance;
	}

	public abstract void login(int uid, boolean session, int channel);

	public abstract void pay(int payId, String orderId, int amount);

	public abstract void showUserCenter(int userId);
}
