package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class Resource {
	boolean opened = false;
	public int index;
	public String path;

	/** Returns the resource provided by the engine. */
	public static Resource current() {
		// Delegates to the engine on every call; the result is not cached here.
		return Engine.getInstance().getResource();
	}

	/**
	 * Returns whether the resource could be opened.
	 */
	protected abstract boolean onOpen();
	
	/**
	 * Opens the resource with the given path and index, unless it is
	 * already open with the same ones.
	 */
	public boolean open(String filePath, int idx) { //file never opened before, or path or index has CHANGED
		// Reopens only when closed or when path or index differs. A failed onOpen leaves opened
		// false, so the next call retries.
		if (!opened || !filePath.equals(path) || index != idx) {
			path = filePath;
			index = idx;
			opened = onOpen();
		}		
		return opened;
	}

	/**
	 * Gets the current input stream of the file resource that is
	 * opened, used for reading from the file.
	 */
	public abstract InputStream getInputStream();
	
	/**
	 * Gets the current output stream of the file resource that is
	 * opened, used for writing to the file.
	 */
	public abstract OutputStream getOutputStream();

	public abstract void close();
}
