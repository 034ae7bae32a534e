package unnamed;

/**
 * Base64 text for the bytes AndroidFileStorage keeps in its preferences.
 */
public class Base64 {

	/**
	 * NO_WRAP keeps the text on one line; decode uses the same flag.
	 */
	public static byte[] encode(byte[] data) {
		return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
	}
}
