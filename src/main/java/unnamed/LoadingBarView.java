package unnamed;

/**
 * The loading bar the shell shows while GameLoop loads the game data: message 1 before the load,
 * message 2 after it.
 */
public abstract class LoadingBarView {
	public static LoadingBarView instance;

	public static LoadingBarView getIns() {
		// If the engine returns null, it is asked again on the next call. The public field can
		// also be assigned directly.
		if (instance == null) {
			instance = Engine.getInstance().getLoadingBarView();
		}
		return instance;
	}

	public abstract void nativeSendLoadingBarMsg(byte type, int msg, String text, boolean flag);
}
