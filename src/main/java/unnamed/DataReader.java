package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Cursor over a byte array in the game's data format, the one StreamUtil writes: big-endian,
 * counts and string lengths as shorts, strings as UTF-8, booleans as one byte (0 = false).
 */
public class DataReader {

    public byte[] buffer;
    public int offset;

    public DataReader(byte[] data) {
        this.buffer = data;
        this.offset = 0;
    }

    public void reset() {
        offset = 0;
    }

    public byte readByte() {
        // Reading past the end of the buffer throws ArrayIndexOutOfBoundsException.
        return buffer[offset++];
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public short readShort() {
        // The result is sign-extended: bytes FF FE give -2, and 01 02 give 258.
        return (short) (((buffer[offset++] & 0xff) << 8) | (buffer[offset++] & 0xff));
    }

    public int readInt() {
        // Each byte is masked so its sign does not spread: bytes 00 00 01 02 give 258.
        return ((buffer[offset++] & 0xff) << 24) | ((buffer[offset++] & 0xff) << 16)
                | ((buffer[offset++] & 0xff) << 8) | (buffer[offset++] & 0xff);
    }

    public long readLong() {
        // The low int is masked so its sign bit cannot fill the upper 32 bits. The high int is
        // read first.
        return ((long) readInt() << 32) | (readInt() & 0xffffffffL);
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public String readString() {
        // The length counts bytes, not characters. A negative length throws.
        int n = readShort();
        String s = new String(buffer, offset, n, StandardCharsets.UTF_8);
        offset += n;
        return s;
    }

    public byte[] readBytes() {
        // Counts in this reader are signed shorts, so arrays hold at most 32767 entries, and a
        // negative count throws NegativeArraySizeException.
        byte[] b = new byte[readShort()];
        System.arraycopy(buffer, offset, b, 0, b.length);
        offset += b.length;
        return b;
    }

    public short[] readShortArray() {
        short[] a = new short[readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = readShort();
        }
        return a;
    }

    public short[][] readShortArray2D() {
        short[][] a = new short[readShort()][];
        for (int i = 0; i < a.length; i++) {
            a[i] = readShortArray();
        }
        return a;
    }

    public byte[][][] readByteArray3D() {
        // A short outer count; each entry holds a short count followed by that many byte arrays.
        byte[][][] a = new byte[readShort()][][];
        for (int i = 0; i < a.length; i++) {
            a[i] = new byte[readShort()][];
            for (int j = 0; j < a[i].length; j++) {
                a[i][j] = readBytes();
            }
        }
        return a;
    }

    public int[] readInts() {
        int[] a = new int[readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = readInt();
        }
        return a;
    }

    public float[] readFloats() {
        float[] a = new float[readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = readFloat();
        }
        return a;
    }

    public boolean[] readBooleans() {
        boolean[] a = new boolean[readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = readBoolean();
        }
        return a;
    }

    public String[] readStringArray() {
        String[] a = new String[readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = readString();
        }
        return a;
    }

    /**
     * Three floats: x, y, z.
     */
    public void readVector(Vector3f v) {
        v.x = readFloat();
        v.y = readFloat();
        v.z = readFloat();
    }

    /** Table of Integer cells (int each). */
    public ObjectListTable readTableA() {
        return readTable(0);
    }

    /** Table of Boolean cells (one byte each). */
    public ObjectListTable readTableB() {
        return readTable(1);
    }

    /** Table of GridPoint cells (short x, short y each). */
    public ObjectListTable readTableC() {
        return readTable(2);
    }

    /**
     * Table of scene-object slots. A cell has no bytes: the list starts with that many empty
     * slots, which the game fills with sprites at run time (ClearSpritesAction).
     */
    public ObjectListTable readTableD() {
        return readTable(3);
    }

    /** Table of Short cells (short each). */
    public ObjectListTable readTableE() {
        return readTable(4);
    }

    /**
     * short list count; per list a short cell count (-1 = no list) and the cells.
     */
    private ObjectListTable readTable(int cellKind) {
        ObjectListTable table = new ObjectListTable(readShort());
        for (int i = 0; i < table.lists.length; i++) {
            int n = readShort();
            // Any negative count, not only -1, leaves that slot null and reads no cells.
            if (n < 0) {
                continue;
            }
            ObjectList list = new ObjectList(n);
            for (int j = 0; j < n; j++) {
                switch (cellKind) {
                    case 0:
                        list.add(Integer.valueOf(readInt()));
                        break;
                    case 1:
                        list.add(Boolean.valueOf(readBoolean()));
                        break;
                    case 2:
                        // Java evaluates arguments left to right, so x is read before y.
                        list.add(new GridPoint(readShort(), readShort()));
                        break;
                    case 3:
                        list.add(null);
                        break;
                    default:
                        // Kind 4 and any other kind read short cells.
                        list.add(Short.valueOf(readShort()));
                        break;
                }
            }
            table.lists[i] = list;
        }
        return table;
    }

    /**
     * The unread bytes in hex, for logs.
     */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < buffer.length; i++) {
            // OR-ing 0x100 and then dropping the first digit pads each byte to two digits: 0x0A
            // gives "10a", then "0a".
            sb.append(Integer.toHexString((buffer[i] & 0xff) | 0x100).substring(1)).append(' ');
        }
        return sb.toString();
    }

    public static byte readByteFrom(InputStream in) throws IOException {
        int b = in.read();
        // read returns -1 at end of stream. That becomes an EOFException rather than a 0xFF byte.
        if (b < 0) {
            throw new EOFException();
        }
        return (byte) b;
    }

    public static int readUnsignedByteFrom(InputStream in) throws IOException {
        return readByteFrom(in) & 0xff;
    }

    public static short readShortFrom(InputStream in) throws IOException {
        // The left operand is evaluated first, so the high byte is read before the low one.
        return (short) ((readUnsignedByteFrom(in) << 8) | readUnsignedByteFrom(in));
    }

    public static String readString(InputStream in) throws IOException {
        return new String(readFully(in, readShortFrom(in)), StandardCharsets.UTF_8);
    }

    /**
     * One frame as StreamUtil.writePacket and StreamUtil.writeBytes write it (short length, then
     * the bytes); null when the stream ends or fails.
     */
    public static byte[] readPacket(InputStream in) {
        try {
            // A stream that ends partway through a frame also yields null.
            return readFully(in, readShortFrom(in));
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int done = 0;
        // read may return fewer bytes than asked for, so the loop runs until all n bytes are in.
        while (done < n) {
            int r = in.read(b, done, n - done);
            if (r < 0) {
                throw new EOFException();
            }
            done += r;
        }
        return b;
    }
}
