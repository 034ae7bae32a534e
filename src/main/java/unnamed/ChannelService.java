package unnamed;

/**
 * The distribution channel's SDK: login and payment.
 */
public abstract class ChannelService {
	private static ChannelService instance;

	/**
	 * Taken from the engine on the first call and reused afterwards.
	 */
	public static ChannelService getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getChannelService();
		}
		return instance;
	}

	public abstract void login(String key1, String key2, String key3, String key4, boolean flag, short price);

	public abstract void pay(String name, int code, String extra);
}
