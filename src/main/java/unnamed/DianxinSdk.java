package unnamed;

/**
 * The carriers' billing SDK (China Mobile, Unicom and Telecom) and its other calls.
 */
public abstract class DianxinSdk {
	private static DianxinSdk instance;

	/**
	 * The SDK is fetched from the engine on first use and cached; while the engine returns null,
	 * each call fetches again.
	 */
	public static DianxinSdk getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getDianxinSdk();
		}
		return instance;
	}

	/**
	 * Platform code supplies the implementation through Engine.getDianxinSdk, and every call goes
	 * through that instance.
	 */
	public abstract void pay(String name, boolean autoPay, boolean needConfirm, String title, String body, String price,
			String code, String extra, short amount, boolean sendFlag, boolean repeatable, boolean closeAfter);

	public abstract void payback(int amount);

	public abstract void dial(String title, String button, String content, short index, boolean flagA, boolean flagB,
			boolean flagC);

	public abstract void share(String title, String content, String url, short level, boolean flagA, boolean flagB,
			boolean flagC, String imagePath, int imageId, String comment);

	public abstract void setId(int id);

	public abstract void reset();

	public abstract void drawPoint(int px);

	public abstract void drawLine(int x1, int y1, int x2, int y2, int width);

	public abstract void drawRect(int left, int top, int right, int bottom, int thickness, int color);

	public abstract void playAnimation(String sprite, String anim, String extra1, String extra2, int count,
			boolean flagP, boolean flagQ, boolean flagN, String extra3, String extra4, boolean flagL, boolean flagM);

	public abstract void drawSpriteBatch(int atlasId, int spriteId, int x1, int y1, int x2, int y2, int x3, int y3,
			int x4, int y4, int x5, int y5, int alpha);
}
