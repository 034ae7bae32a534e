package cn.eden.ui;

import cn.eden.GameAppBase;

import unnamed.ToastService;

/**
 * Toasts and banners through the activity's SystemToast.
 */
public class AndroidToastService extends ToastService {
	final GameAppBase activity;

	public AndroidToastService(GameAppBase activity) {
		this.activity = activity;
	}

	/**
	 * duration "long" (or Toast.LENGTH_LONG, "1") shows the toast long, anything else short.
	 */
	@Override
	public void showToast(String text, String duration) {
		// null or any other string gives a short toast. "LONG" also counts as long.
		activity.toast.show(text, "long".equalsIgnoreCase(duration) || "1".equals(duration));
	}

	/**
	 * A banner is a long toast; Android places text toasts itself, so x and y are not used.
	 */
	@Override
	public void showBanner(String text, short y, short x) {
		activity.toast.show(text, true);
	}
}
