/*
 * Maps screen coordinates to game coordinates when the screen's aspect ratio differs from the
 * game's. setScreenSize must run before computeScale, which reads the game size from the GameLoop
 * ticker and picks a mode: 0 for equal ratios, 2 when the screen is relatively wider (X
 * corrected), 1 when it is relatively taller (Y corrected). toGamePoint and scalePoint then apply
 * the chosen scale and offset to that one axis only.
 */
package unnamed;

public class ScreenScale {
	public static int gameWidth;
	public static int gameHeight;
	public static float widthRatio;
	public static float heightRatio;
	public static float scaleX;
	public static float scaleY;
	private static int screenWidth;
	private static int screenHeight;
	public static Vector2 touchPoint;
	public static int mode;
	public static float offset;

	static {
		ScreenScale.touchPoint = new Vector2();
		ScreenScale.mode = 0;
		ScreenScale.offset = 0.0f;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * Returns the shared touchPoint, so each call overwrites the previous result; callers must
	 * copy it if they keep it.
	 */
	public static Vector2 toGamePoint(float screenX, float screenY) {
		switch (ScreenScale.mode) {
		case 1: {
			screenY = (screenY - ScreenScale.offset) * ScreenScale.scaleY;
			break;
		}
		case 2: {
			screenX = (screenX - ScreenScale.offset) * ScreenScale.scaleX;
			break;
		}
		}
		ScreenScale.touchPoint.set(screenX, screenY);
		return ScreenScale.touchPoint;
	}

	public static void setScreenSize(final int widthValue, final int heightValue) {
		screenWidth = widthValue;
		screenHeight = heightValue;
	}

	public static void scalePoint(final MutablePoint vector) {
		switch (ScreenScale.mode) {
		case 1: {
			vector.y *= ScreenScale.scaleY;
			vector.y -= ScreenScale.offset / ScreenScale.widthRatio;
			break;
		}
		case 2: {
			vector.x *= ScreenScale.scaleX;
			vector.x -= ScreenScale.offset / ScreenScale.heightRatio;
			break;
		}
		}
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Example: a 1280x720 screen and an 800x480 game give ratios 1.6 and 1.5, so mode 2, scaleX
	 * about 1.067 and offset (1280 - 1200) * 0.5 = 40, which is half the unused width.
	 */
	public static void computeScale() {
		gameWidth = GameLoop.getInstance().ticker.width;
		gameHeight = GameLoop.getInstance().ticker.height;
		widthRatio = screenWidth / (float) gameWidth;
		heightRatio = screenHeight / (float) gameHeight;
		ScreenScale.scaleY = 1.0f;
		ScreenScale.scaleX = 1.0f;
		if (widthRatio == heightRatio) {
			ScreenScale.mode = 0;
		} else if (widthRatio > heightRatio) {
			ScreenScale.mode = 2;
			ScreenScale.scaleX = widthRatio / heightRatio;
			ScreenScale.offset = (screenWidth - gameWidth * heightRatio) * 0.5f;
		} else {
			ScreenScale.mode = 1;
			ScreenScale.scaleY = heightRatio / widthRatio;
			ScreenScale.offset = (screenHeight - gameHeight * widthRatio) * 0.5f;
		}
		System.out.println("gap:" + ScreenScale.offset);
	}

	public static float getScaleX() {
		return scaleX;
	}

	public static float getScaleY() {
		return ScreenScale.scaleY;
	}
}
