/*
 * Loads a font's glyph table from a little-endian binary stream and answers character lookups.
 * load reads an optional tagged header, which can disable the owning Font or load nested named
 * sub-tables into it. It then reads per-glyph parallel arrays of char code, width, offset, page
 * index and flags, sorts them together by char code, and caches the space glyph's index for the
 * binary search in indexOf. Read errors are printed rather than thrown, leaving -1 values or
 * partly filled arrays.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class GlyphTable {

    public int size;

    /**
     * The five arrays are parallel: entry i of each describes the same glyph, and sortEntries
     * keeps them aligned.
     */
    public short[] chars;

    public short[] widths;

    public short[] offsets;

    public byte[] pageIndices;

    public byte[] flags;

    public String name;

    public int spaceIndex = -1;

    Font owner;

    public GlyphTable(Font font) {
        owner = font;
    }

    /**
     * Selection sort on keys that mirrors every swap in the four other arrays; keys compare as
     * signed shorts, so codes above 0x7FFF sort before 0.
     */
    private void sortEntries(short[] keys, short[] values1, short[] values2, byte[] bytes1, byte[] bytes2, int count) {
        for (int i = 0; i < count - 1; i = i + 1) {
            int smallestIndex = i;
            for (int k = i + 1; k < count; k = k + 1) {
                if (keys[k] < keys[smallestIndex]) {
                    smallestIndex = k;
                }
            }
            if (smallestIndex != i) {
                short shortTemp = keys[i];
                keys[i] = keys[smallestIndex];
                keys[smallestIndex] = shortTemp;
                shortTemp = values1[i];
                values1[i] = values1[smallestIndex];
                values1[smallestIndex] = shortTemp;
                shortTemp = values2[i];
                values2[i] = values2[smallestIndex];
                values2[smallestIndex] = shortTemp;
                byte byteTemp = bytes1[i];
                bytes1[i] = bytes1[smallestIndex];
                bytes1[smallestIndex] = byteTemp;
                byteTemp = bytes2[i];
                bytes2[i] = bytes2[smallestIndex];
                bytes2[smallestIndex] = byteTemp;
            }
        }
    }

    private byte readByte(InputStream stream) {
        byte r = -1;
        try {
            r = (byte) ((byte) stream.read() & 255);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return r;
    }

    /**
     * Little-endian, low byte first, so bytes 0x34 then 0x12 give 0x1234; returns -1 if reading
     * throws.
     */
    private short readShort(InputStream stream) {
        short r = -1;
        try {
            byte b0 = (byte) stream.read();
            byte b1 = (byte) ((byte) stream.read() & 255);
            r = (short) (b0 & 255 | b1 << 8);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return r;
    }

    /**
     * Little-endian 32-bit, so bytes 01 00 00 00 give 1.
     */
    private int readInt(InputStream stream) {

        int r = -1;

        try {
            byte b0 = (byte) stream.read();
            byte b1 = (byte) stream.read();
            byte b2 = (byte) stream.read();
            byte b3 = (byte) ((byte) stream.read() & 255);

            r = b0 & 255 | (b1 & 255) << 8 | (b2 & 255) << 16 | (b3 & 255) << 24;

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return r;
    }

    /**
     * Binary search over the sorted chars; the char is cast to short so comparisons match the
     * signed order sortEntries produced. Returns -1 when absent, and needs load to have filled
     * chars first.
     */
    public int indexOf(char c) {
        short y = (short) c;
        int i = this.chars.length - 1;
        int j = 0;
        while (j <= i) {
            int k = (j + i) / 2;
            if (y < this.chars[k])
                i = k - 1;
            else if (y > this.chars[k]) {
                j = k + 1;
            } else
                return k;
        }
        return -1;
    }

    public void load(InputStream stream) {
        try {
            if (stream != null) {
                this.size = readInt(stream);
                if (this.size == -1) {
                    // tagged header records until a 0 marker, then the real entry count
                    while (true) {
                        byte b0 = readByte(stream);
                        if (b0 == 0) {
                            this.size = readInt(stream);
                            break;
                        }
                        // Tag -2 disables the owning font. Tag -1 reads a count n, then loads n
                        // named sub-tables recursively from the same stream into
                        // owner.subTables[1..n], leaving slot 0 empty. Other tags read nothing
                        // further.
                        switch (b0) {
                            case -2:
                                this.owner.enabled = false;
                                break;
                            case -1:
                                short short0 = readShort(stream);
                                this.owner.subTables = new GlyphTable[short0 + 1];
                                for (int i = 0; i < short0; i = i + 1) {
                                    GlyphTable glyphtable = new GlyphTable(this.owner);
                                    glyphtable.name = DataReader.readString(stream);
                                    glyphtable.load(stream);
                                    this.owner.subTables[i + 1] = glyphtable;
                                }
                                break;
                        }
                    }
                }
                // Each entry takes 8 bytes: char, width and offset as shorts, then page index and
                // flags as bytes.
                this.chars = new short[this.size];
                this.widths = new short[this.size];
                this.offsets = new short[this.size];
                this.pageIndices = new byte[this.size];
                this.flags = new byte[this.size];
                for (int i = 0; i < this.size; i = i + 1) {
                    this.chars[i] = readShort(stream);
                    this.widths[i] = readShort(stream);
                    this.offsets[i] = readShort(stream);
                    this.pageIndices[i] = readByte(stream);
                    this.flags[i] = readByte(stream);
                }
                sortEntries(this.chars, this.widths, this.offsets, this.pageIndices, this.flags, this.size);
                // spaceIndex stays -1 when the table has no space glyph.
                this.spaceIndex = indexOf(' ');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
