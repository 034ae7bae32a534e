package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 in lines of 57 input bytes (76 characters), 3 bytes per 4-character atom, '=' padding.
 */
public class Base64Encoder extends CharEncoder
{
	private static final char[] ALPHABET =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	protected int bytesPerAtom()
	{
		return 3;
	}

	protected int bytesPerLine()
	{
		return 57;
	}

	protected void encodeAtom(OutputStream stream, byte[] buf, int offset, int length)
		throws IOException
	{
		// The & 0xff turns signed bytes into 0..255, so the shifts bring in no sign bits. Missing
		// bytes of a short last atom count as zero.
		int b0 = buf[offset] & 0xff;
		int b1 = length > 1 ? buf[offset + 1] & 0xff : 0;
		int b2 = length > 2 ? buf[offset + 2] & 0xff : 0;
		stream.write(ALPHABET[b0 >>> 2]);
		stream.write(ALPHABET[((b0 << 4) | (b1 >>> 4)) & 0x3f]);
		// One input byte gives two characters and "=="; two bytes give three characters and "=".
		stream.write(length > 1 ? ALPHABET[((b1 << 2) | (b2 >>> 6)) & 0x3f] : '=');
		stream.write(length > 2 ? ALPHABET[b2 & 0x3f] : '=');
	}
}
