package unnamed;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Game files, opened through the engine's file storage.
 */
public class Assets {
	public boolean loaded = false;
	public String path;

	/**
	 * Names a file without opening it; openStream opens it.
	 */
	public static Assets create(String path) {
		Assets asset = new Assets();
		asset.path = path;
		return asset;
	}

	/**
	 * Opens the file; it counts as loaded once it opened.
	 */
	public InputStream openStream() {
		InputStream in = Engine.getInstance().getFileStorage().openFile(path);
		// loaded reflects the last open; a failed open (null) sets it back to false.
		loaded = in != null;
		return in;
	}

	public void unload() {
		// Only the flag is cleared. Streams already returned stay open and belong to the caller.
		loaded = false;
	}

	/**
	 * Reads the whole file, or returns null if it cannot be opened or read.
	 */
	public static byte[] readBytes(String path) {
		InputStream in = Engine.getInstance().getFileStorage().openFile(path);
		// A missing file gives null, not an exception.
		if (in == null) {
			return null;
		}
		try {
			// The whole file is read into memory.
			return StreamUtils.copyStreamToByteArray(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed in every case, including after a read error.
			StreamUtils.closeQuietly(in);
		}
	}
}
