package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Growable byte writer in the format DataReader reads: big-endian, counts and string lengths as
 * shorts, strings as UTF-8, booleans as one byte.
 */
public class StreamUtil {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public StreamUtil() {
    }

    public void writeByte(int v) {
        // Only the low 8 bits are kept: writeByte(300) writes 44.
        out.write(v);
    }

    public void writeBoolean(boolean v) {
        out.write(v ? 1 : 0);
    }

    public void writeShort(int v) {
        // High byte first: 0x1234 writes 0x12 then 0x34. Bits above 16 are dropped.
        out.write(v >> 8);
        out.write(v);
    }

    public void writeInt(int v) {
        // Big-endian: 0x01020304 gives the bytes 01 02 03 04.
        writeShort(v >> 16);
        writeShort(v);
    }

    public void writeFloat(float v) {
        writeInt(Float.floatToIntBits(v));
    }

    public void writeString(String s) {
        // The length counts UTF-8 bytes, not chars, so a two-byte character adds 2.
        writeBytes(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * short length, then the bytes: the same frame as writePacket, so DataReader.readPacket can
     * split blocks written one after another.
     */
    public void writeBytes(byte[] b) {
        // Only the low 16 bits of the length are written, so a block of 65536 bytes or more can't
        // be framed.
        writeShort(b.length);
        out.write(b, 0, b.length);
    }

    public void writeFloats(float[] a) {
        writeShort(a.length);
        for (int i = 0; i < a.length; i++) {
            writeFloat(a[i]);
        }
    }

    public void writeBooleans(boolean[] a) {
        writeShort(a.length);
        for (int i = 0; i < a.length; i++) {
            writeBoolean(a[i]);
        }
    }

    /** Integer cells; the layout is DataReader.readTableA's. */
    public void writeTableA(ObjectListTable t) {
        writeTable(t, true);
    }

    /** Boolean cells; the layout is DataReader.readTableB's. */
    public void writeTableB(ObjectListTable t) {
        writeTable(t, false);
    }

    private void writeTable(ObjectListTable t, boolean ints) {
        writeShort(t.lists.length);
        for (int i = 0; i < t.lists.length; i++) {
            ObjectList list = t.lists[i];
            if (list == null) {
                // A null list is written as -1, which the reader can tell apart from an empty list
                // (0).
                writeShort(-1);
                continue;
            }
            writeShort(list.size);
            for (int j = 0; j < list.size; j++) {
                if (ints) {
                    // Items must be Integer for table A and Boolean for table B, or the cast
                    // throws ClassCastException.
                    writeInt(((Integer) list.items[j]).intValue());
                } else {
                    writeBoolean(((Boolean) list.items[j]).booleanValue());
                }
            }
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /**
     * Sends one frame (short length, then the bytes) that DataReader.readPacket reads.
     */
    public static void writePacket(OutputStream os, byte[] data) throws IOException {
        StreamUtil frame = new StreamUtil();
        frame.writeBytes(data);
        // The frame goes out in one write and is flushed, so the peer gets it without waiting for
        // more data.
        os.write(frame.toByteArray());
        os.flush();
    }
}
