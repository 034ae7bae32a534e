/*
 * A byte-typed DataBuffer backed by a direct, native-order ByteBuffer, either allocated here or
 * wrapping one the caller passes in. Indexed writes go straight into the ByteBuffer, and float and
 * short views share its memory for typed uploads. The wrapper's position and limit are
 * authoritative, and getBuffer copies them onto the nio buffer before GL reads it.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class ByteBufferData extends ByteData
{
    ByteBuffer buffer;
    FloatBuffer floatView;
    ShortBuffer shortView;

    public ByteBufferData(int size)
    {
        super(size);
        // The buffer is direct so native GL code can read it, and in native order so multi-byte
        // values seen through the views match what GL expects.
        buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        // The views share memory with the buffer and start at its position at this moment, which
        // is 0 for a fresh allocation.
        floatView = buffer.asFloatBuffer();
        shortView = buffer.asShortBuffer();
    }

    public ByteBufferData(ByteBuffer other)
    {
        super(other.capacity());
        this.buffer = other;
        floatView = buffer.asFloatBuffer();
        shortView = buffer.asShortBuffer();
        // The wrapped buffer's current position and limit become the wrapper's, while capacity is
        // taken from other.capacity().
        this.position = buffer.position();
        this.limit = buffer.limit();
    }

    @Override
    public ByteData put(int i, byte param)
    {
        buffer.put(i, param);
        return this;
    }

    /**
     * The float view is cleared first, so the copy of length floats from array[offset] lands at
     * the start of the byte buffer. The wrapper's position and limit do not change.
     */
    @Override
    public void putFloats(float[] array, int offset, int length)
    {
        ((Buffer) floatView).clear();
        BufferUtils.copy(array, floatView, length, offset);
    }

    @Override
    public DataBuffer clear()
    {
        super.clear();
        ((Buffer) buffer).clear();
        return this;
    }

    @Override
    public void dispose()
    {
    }

    public ByteBuffer getBuffer()
    {
        ((Buffer) buffer).position(position);
        ((Buffer) buffer).limit(limit);
        return buffer;
    }
}
