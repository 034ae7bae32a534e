package unnamed;

/**
 * Ad banners.
 */
public abstract class AdManager2 {
	private static AdManager2 instance;

	public static AdManager2 getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getAdManager2();
		}
		return instance;
	}

	public abstract void showAd(String adId, boolean flagA, boolean flagB);

	public abstract void destroyAds();
}
