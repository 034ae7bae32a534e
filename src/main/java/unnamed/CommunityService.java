package unnamed;

/**
 * A game community platform: its pages and score submission, called statically by script events.
 */
public abstract class CommunityService {
	private static CommunityService instance;

	/**
	 * The service is fetched from the engine on first use and kept; while the engine returns null,
	 * each call fetches again.
	 */
	private static CommunityService getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getCommunityService();
		}
		return instance;
	}

	public abstract void request(int code);

	public abstract void openPage(int code);

	public abstract void openHome();

	public abstract void submitScore(String first, String second, String third, short code);

	/**
	 * Every static entry point goes through getInstance.
	 */
	public static void requestWithCode(int code) {
		getInstance().request(code);
	}

	public static void openWithCode(int code) {
		getInstance().openPage(code);
	}

	public static void open() {
		getInstance().openHome();
	}

	public static void submit(String first, String second, String third, short code) {
		getInstance().submitScore(first, second, third, code);
	}
}
