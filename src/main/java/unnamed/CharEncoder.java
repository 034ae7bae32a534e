/*
 * Turns bytes into text by cutting the input into lines of bytesPerLine bytes and each line into
 * atoms of bytesPerAtom bytes, which subclasses encode. encodeBuffer calls the hooks in a fixed
 * order: encodeStart, then for each line encodeLinePrefix, the encodeAtom calls and
 * encodeLineSuffix, and finally encodeEnd. encodeStart must run first because it creates the
 * shared out PrintStream that encodeLineSuffix writes to.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class CharEncoder
{
	protected PrintStream out;

	protected abstract int bytesPerAtom();

	protected abstract int bytesPerLine();

	protected abstract void encodeAtom(OutputStream stream, byte[] buf, int offset, int length)
		throws IOException;

	protected void encodeLinePrefix(OutputStream stream, int length)
	{
	}

	protected void encodeLineSuffix(OutputStream stream)
	{
		this.out.println();
	}

	/**
	 * Reads one byte at a time until buf is full or the stream ends, and returns the count read; 0
	 * means nothing was left.
	 */
	protected int readBytes(InputStream in, byte[] buf)
		throws IOException
	{
		int i = 0;
		while (i < buf.length)
		{
			int j = in.read();
			if (j == -1)
				return i;
			buf[i] = (byte)j;
			i++;
		}
		return buf.length;
	}

	protected void encodeEnd(OutputStream stream)
	{
	}

	public String encode(byte[] data)
	{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(data);
		try {
			encodeBuffer(inStream, outStream);
			// "8859_1" is Java's name for ISO-8859-1, which maps each output byte to one char.
			return outStream.toString("8859_1");
		} catch (Exception e) {
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

	public void encodeBuffer(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[bytesPerLine()];
		encodeStart(out);
		while (true)
		{
			int i = readBytes(in, buf);
			if (i == 0) {
				break;
			}

			encodeLinePrefix(out, i);

			int k = 0;
			while (k < i) {
				if (k + bytesPerAtom() <= i)
					encodeAtom(out, buf, k, bytesPerAtom());
				else {
					// The last atom of a short line gets only the leftover bytes; for example, 7
					// bytes with 3-byte atoms give atoms of 3, 3 and 1.
					encodeAtom(out, buf, k, i - k);
				}
				k += bytesPerAtom();
			}
			// A short line means the input has ended, so the loop stops without a line suffix; a
			// full final line gets its suffix, and then the next read returns 0.
			if (i < bytesPerLine()) {
				break;
			}

			encodeLineSuffix(out);
		}
		encodeEnd(out);
	}

	protected void encodeStart(OutputStream stream)
	{
		this.out = new PrintStream(stream);
	}
}
