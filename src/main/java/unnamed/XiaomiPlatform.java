package unnamed;

/**
 * The Xiaomi game platform: login and its pages.
 */
public abstract class XiaomiPlatform {
	private static XiaomiPlatform instance;

	/**
	 * Asked of the engine on first use and then cached; a null answer is asked for again on the
	 * next call.
	 */
	public static XiaomiPlatform getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getXiaomiPlatform();
		}
		return instance;
	}

	public abstract void login(int loginId);

	public abstract void openPage(int pageId, String pageName, int arg1, int arg2);
}
