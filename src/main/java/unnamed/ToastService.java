package unnamed;

/**
 * Toasts and banners shown by script events.
 */
public abstract class ToastService {
	private static ToastService instance;

	public static ToastService getInstance() {
		if (instance == null) {
			// Fetched from the engine on the first call and cached for all later calls.
			instance = Engine.getInstance().getToastService();
		}
		return instance;
	}

	public abstract void showToast(String text, String duration);

	public abstract void showBanner(String text, short y, short x);
}
