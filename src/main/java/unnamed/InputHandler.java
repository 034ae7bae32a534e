package unnamed;

import java.io.InputStream;

/**
 * The engine's storage: opens asset files, and keeps numbered records in the store named by
 * preferencesName.
 */
public abstract class InputHandler {

	String preferencesName;

	/**
	 * Returns the engine's storage, set to the named record store.
	 */
	public static InputHandler open(String storeName) {
		InputHandler handler = Engine.getInstance().getInputHandler();
		handler.preferencesName = storeName;
		return handler;
	}

	/**
	 * Opens an asset file, or returns null.
	 */
	public abstract InputStream open2(String path);

	public abstract void saveBytes(int index, byte[] data);

	public abstract boolean clearAll();

	public abstract boolean hasKey(int index);

	/**
	 * Returns the record, or null if there is none.
	 */
	public abstract byte[] loadBytes(int index);
}
