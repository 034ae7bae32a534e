package unnamed;

/**
 * Named sounds and a message dialog, driven by script events.
 */
public abstract class SoundDialogService {
	private static SoundDialogService instance;

	public static SoundDialogService getInstance() {
		// Fetched from the engine on the first call and cached, so later calls always return that
		// same object.
		if (instance == null) {
			instance = Engine.getInstance().getSoundDialogService();
		}
		return instance;
	}

	public abstract void playSound(String name, short loops, short volume);

	public abstract void stopSound(String name, short channel);

	public abstract void stopAllSounds();

	public abstract void showDialog(String title, String message);

	public abstract void hideDialog(String name, short delay);
}
