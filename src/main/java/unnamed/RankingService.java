package unnamed;

/**
 * Toasts and banners shown by script events.
 */
public abstract class RankingService {
	private static RankingService instance;

	public static RankingService getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getRankingService();
		}
		return instance;
	}

	public abstract void showToast(String text, String duration);

	public abstract void showBanner(String text, short y, short x);
}
