package unnamed;

/**
 * Ad banners.
 */
public abstract class AdService {
	private static AdService instance;

	public static AdService getInstance() {
		// Made on first use and reused afterwards, so the engine's per-call getter is asked only
		// once.
		if (instance == null) {
			instance = Engine.getInstance().getAdService();
		}
		return instance;
	}

	public abstract void showAd(String adId, boolean flagA, boolean flagB);

	public abstract void destroyAds();
}
