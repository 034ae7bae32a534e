package cn.eden;

import android.opengl.ETC1;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Stands in, under Robolectric, for the natives of android.opengl.ETC1 that ETC1Util.createTexture
 * calls (Robolectric has no shadow for them and leaves them returning 0): it reads the 16-byte PKM
 * header, "PKM " and version "10", the format, the padded width and height, then the width and
 * height, each a big-endian short. No image is decoded: the ETC1 data goes on to
 * glCompressedTexImage2D as on a device. Registered in robolectric.properties.
 */
@Implements(ETC1.class)
public class ShadowETC1 {

	@Implementation
	protected static boolean isValid(Buffer header) {
		ByteBuffer bytes = (ByteBuffer) header;
		// Absolute gets leave the buffer's position where the caller put it. A buffer of another
		// type fails the cast.
		return bytes.get(0) == 'P' && bytes.get(1) == 'K' && bytes.get(2) == 'M' && bytes.get(3) == ' '
				&& bytes.get(4) == '1' && bytes.get(5) == '0';
	}

	@Implementation
	protected static int getWidth(Buffer header) {
		// Offset 12 holds the image width and offset 14 its height; 8 and 10 hold the padded
		// sizes.
		return bigEndianShort(header, 12);
	}

	@Implementation
	protected static int getHeight(Buffer header) {
		return bigEndianShort(header, 14);
	}

	/** Bytes of ETC1 data for an image of that size: 8 for each 4x4 block. */
	@Implementation
	protected static int getEncodedDataSize(int width, int height) {
		// Sizes round up to whole blocks: 10x6 gives 3 x 2 blocks, which is 48 bytes.
		return ((width + 3) / 4) * ((height + 3) / 4) * 8;
	}

	/** The header's buffer is in the machine's byte order; the header itself is big-endian. */
	private static int bigEndianShort(Buffer header, int offset) {
		ByteBuffer bytes = (ByteBuffer) header;
		// The & 0xFF stops sign extension: bytes 0x01 and 0x80 give 384, not a negative value.
		return (bytes.get(offset) & 0xFF) << 8 | bytes.get(offset + 1) & 0xFF;
	}
}
