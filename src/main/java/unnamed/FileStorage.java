package unnamed;

import java.io.InputStream;

/**
 * The engine's storage: opens asset files, and keeps numbered records in the store named by
 * preferencesName.
 */
public abstract class FileStorage {

	/**
	 * Overwritten by each open call, so it holds the name given to the latest call.
	 */
	String preferencesName;

	/**
	 * Returns the engine's storage, set to the named record store.
	 */
	public static FileStorage open(String storeName) {
		FileStorage storage = Engine.getInstance().getFileStorage();
		// Any name given by an earlier open is replaced here.
		storage.preferencesName = storeName;
		return storage;
	}

	/**
	 * Opens an asset file, or returns null.
	 */
	public abstract InputStream openFile(String path);

	public abstract void saveBytes(int index, byte[] data);

	public abstract boolean clearAll();

	public abstract boolean hasKey(int index);

	/**
	 * Returns the record, or null if there is none.
	 */
	public abstract byte[] loadBytes(int index);
}
