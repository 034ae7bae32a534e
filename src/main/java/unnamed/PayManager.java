package unnamed;

/**
 * A payment SDK with its own pay dialog.
 */
public abstract class PayManager {
	private static PayManager instance;

	/**
	 * The engine's manager is fetched on first call and reused after.
	 */
	public static PayManager getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getPayManager();
		}
		return instance;
	}

	public abstract void pay(String id, String body, String title, String subtitle, short price);
}
