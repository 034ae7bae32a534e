package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class DataFormatTest {

    @Test
    public void everyFieldKindRoundTrips() {
        StreamUtil w = new StreamUtil();
        w.writeByte(-5); w.writeBoolean(true); w.writeShort(-2); w.writeInt(0x12345678);
        // These two ints are read back as one long: high word 1 and low word 0xFFFFFFFE give
        // 0x1FFFFFFFE.
        w.writeInt(1); w.writeInt(-2); w.writeFloat(1.5f); w.writeString("\u540dA");
        w.writeBytes(new byte[] {1, 2}); w.writeFloats(new float[] {0.25f});
        w.writeBooleans(new boolean[] {true, false});
        // Two lists, and only list 1 gets an item, so list 0 reads back as null.
        ObjectListTable ints = new ObjectListTable(2);
        ints.getList(1).add(Integer.valueOf(7));
        w.writeTableA(ints);
        ObjectListTable bools = new ObjectListTable(1);
        bools.getList(0).add(Boolean.TRUE);
        w.writeTableB(bools);
        // Each label closes its group, so the shorts before C are table C, a point 3, 4. The last
        // three 1s are the counts for the byte[][][] whose one byte is the 8 below.
        short[] rest = {1, 1, 3, 4, /* C */ 1, 2, /* D */ 1, 1, 9, /* E */ 1, 1, 6, /* short[][] */ 1, 1, 1};
        for (short s : rest) w.writeShort(s);
        w.writeByte(8); w.writeShort(1); w.writeString("s"); w.writeShort(1); w.writeInt(-1);
        w.writeFloat(1); w.writeFloat(2); w.writeFloat(3);

        DataReader r = new DataReader(w.toByteArray());
        assertEquals(-5, r.readByte()); assertTrue(r.readBoolean()); assertEquals(-2, r.readShort());
        assertEquals(0x12345678, r.readInt()); assertEquals(0x1FFFFFFFEL, r.readLong());
        assertEquals(1.5f, r.readFloat(), 0); assertEquals("\u540dA", r.readString());
        assertArrayEquals(new byte[] {1, 2}, r.readBytes());
        assertArrayEquals(new float[] {0.25f}, r.readFloats(), 0);
        assertTrue(r.readBooleans()[0]);
        ObjectListTable a = r.readTableA();
        assertNull(a.lists[0]); assertEquals(7, a.get(1, 0));
        assertEquals(Boolean.TRUE, r.readTableB().get(0, 0));
        GridPoint p = (GridPoint) r.readTableC().get(0, 0);
        assertEquals(3, p.x); assertEquals(4, p.y);
        ObjectList slots = r.readTableD().getList(0);
        assertEquals(2, slots.size); assertNull(slots.get(1));
        assertEquals((short) 9, r.readTableE().get(0, 0));
        assertEquals(6, r.readShortArray2D()[0][0]);
        assertEquals(8, r.readByteArray3D()[0][0][0]);
        assertEquals("s", r.readStringArray()[0]); assertEquals(-1, r.readInts()[0]);
        Vector3f v = new Vector3f();
        r.readVector(v);
        // The reader stops exactly at the end of the data, so the reads took what was written.
        assertEquals(3f, v.z, 0); assertEquals(w.toByteArray().length, r.offset);
        r.reset();
        assertEquals(-5, r.readByte());
    }

    /** Blocks written back to back (ScriptManager.write) and packets split the same way. */
    @Test
    public void packetsAndBlocksShareOneFrame() throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        StreamUtil.writePacket(os, new byte[] {4, 5});
        StreamUtil blocks = new StreamUtil();
        blocks.writeBytes(new byte[] {6});
        blocks.writeString("\u540d");
        os.write(blocks.toByteArray());
        ByteArrayInputStream in = new ByteArrayInputStream(os.toByteArray());
        // Packet framing and block framing are read from one stream: first the packet, then the
        // raw block bytes.
        assertArrayEquals(new byte[] {4, 5}, DataReader.readPacket(in));
        // writeBytes framed {6} as a short count of 1, followed by the byte.
        assertEquals(1, DataReader.readShortFrom(in)); assertEquals(6, DataReader.readUnsignedByteFrom(in));
        assertEquals("\u540d", DataReader.readString(in));
        // At the end of the stream readPacket gives null.
        assertNull(DataReader.readPacket(in));
    }

    /** A script block (ScriptManager) writes back an int value (op 0) as it read it. */
    @Test
    public void scriptBlockWritesBackTheIntItRead() {
        ScriptBytes.data(2, 0);
        ScriptManager m = ScriptManager.getInstance();
        m.load(new ScriptBytes().s(1).s(1).b(0).s(1).s(1).b(0).s(1).reader());
        m.read(new ScriptBytes().s(100).i(700001).reader());
        DataReader r = new DataReader(m.write(new short[] {0}));
        // The block's length comes first: the short 100 plus the int 700001 make 2 + 4 = 6 bytes.
        assertEquals(6, r.readShort()); assertEquals(100, r.readShort());
        assertEquals(700001, r.readInt());
    }
}
