/*
 * An int buffer over a direct, native-order IntBuffer. GL writes generated names into it through
 * getBuffer, and callers read them back with get or getNext.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class IntBufferData extends IntData
{
    IntBuffer buffer;

    public IntBufferData(int size)
    {
        super(size);
        // Each int takes 4 bytes, so size ints need size * 4 bytes.
        buffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    @Override
    public int get(int i)
    {
        // This reads an absolute index, so it ignores both the nio position and the wrapper's
        // position.
        return buffer.get(i);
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

    public IntBuffer getBuffer()
    {
        ((Buffer) buffer).position(position);
        ((Buffer) buffer).limit(limit);
        return buffer;
    }
}
