package unnamed;

/**
 * Static class holding global state.
 */
public class Clock {

    /**
     * Fields are public, so code can change them directly without going through the setters.
     */
    public static float cursorX = 0.0f;
    public static float cursorY = 0.0f;

    /**
     * Starts true, so isSoundEnabled follows soundEnabled until setVisible(false) is called.
     */
    public static boolean visible = true;
    public static int level = 0;
    public static boolean soundEnabled = false;
    public static boolean paused = false;

    public static boolean fullscreen = false;
    public static boolean hapticEnabled = false;
    public static int score = 0;
    /**
     * Empty strings rather than null by default.
     */
    public static String playerName = "";
    public static String userId = "";
    public static String locale = "";

    public static boolean firstRun = false;


    public static float getCursorX() {
        return cursorX;
    }

    public static void setVisible(boolean visible) {
        Clock.visible = visible;
    }


    public static float getCursorY() {
        return cursorY;
    }


    public static void setPaused(boolean paused) {
        Clock.paused = paused;
    }

    public static void setFullscreen(boolean fullscreen) {
        Clock.fullscreen = fullscreen;
    }


    public static boolean isVisible() {
        return visible;
    }

    public static int getLevel() {
        return level;
    }

    /**
     * Reports false while not visible, whatever soundEnabled holds; soundEnabled itself is left
     * unchanged.
     */
    public static boolean isSoundEnabled() {

        if (!isVisible()) {
            return false;
        }

        return soundEnabled;
    }

    public static boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Fixed ticks run so far (GameLoop).
     */
    public static int tickCount = 0;
    /**
     * Milliseconds since the view started, set each frame by GameViewRenderer.
     */
    public static int time = 0;
    /**
     * Milliseconds the last frame took, set each frame by GameViewRenderer.
     */
    public static int frameTime = 0;
    public static boolean pending = false;
    public static boolean highPerformance = false;
    /**
     * False while the forms below the top one are updated and drawn, so only the top form takes the
     * pointer.
     */
    public static boolean inputActive = true;
    public static boolean switchState = false;
    public static boolean velocityEnabled = false;

    public static int getTime() {
        return time;
    }

    public static boolean isFrameTimed() {
        return frameTime > 0;
    }

    public static void setEnabled(boolean enabled) {
        Clock.inputActive = enabled;
    }

    public static boolean isInputActive() {
        return inputActive;
    }

    public static void setSwitch(boolean switchState) {
        Clock.switchState = switchState;
    }

    public static void setVelocityEnabled(boolean velocityEnabled) {
        Clock.velocityEnabled = velocityEnabled;
    }
}
