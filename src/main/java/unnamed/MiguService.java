package unnamed;

/**
 * The Migu (China Mobile) SDK: payment, ring-back tones, calls and its pages.
 */
public abstract class MiguService {
	private static MiguService instance;

	/**
	 * The instance is fetched from the engine on first use and kept. A null result is requested
	 * again on the next call.
	 */
	public static MiguService getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getMiguService();
		}
		return instance;
	}

	public abstract void call(String text, int value, byte mode);

	public abstract void pay(String name, byte type, String url, String id, short price);

	public abstract void orderRing(String name, byte type, String url, String id, short price);

	public abstract void setInfo(String text1, String text2, String text3, String text4, String text5);

	public abstract void dispose();

	public abstract void end();

	public abstract void applyOptions(boolean opt1, boolean opt2, String label, short time, boolean opt3);

	public abstract void showPage();

	public abstract void sendMessage(short code, String text);

	public abstract void sendRequest(short code);

	public abstract void handleResult(int code);

	/**
	 * The static helpers go through getInstance, so they work even before any action has fetched
	 * the instance.
	 */
	public static void setOptions(boolean opt1, boolean opt2, String label, short time, boolean opt3) {
		getInstance().applyOptions(opt1, opt2, label, time, opt3);
	}

	public static void show() {
		getInstance().showPage();
	}

	public static void sendText(short code, String text) {
		getInstance().sendMessage(code, text);
	}

	public static void sendCode(short code) {
		getInstance().sendRequest(code);
	}

	public static void handleCode(int code) {
		getInstance().handleResult(code);
	}
}
