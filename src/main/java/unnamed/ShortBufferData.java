/*
 * A short buffer over a direct, native-order ShortBuffer. Writes go to absolute indices, and
 * getBuffer copies the wrapper's position and limit onto the nio buffer for GL, as drawElements
 * does with GL_UNSIGNED_SHORT.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class ShortBufferData extends ShortData
{
    ShortBuffer buffer;

    public ShortBufferData(int capacity)
    {
        super(capacity);
        // Each short takes 2 bytes, so capacity shorts need capacity * 2 bytes.
        buffer = ByteBuffer.allocateDirect(capacity * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    @Override
    public ShortData put(int arg, short sValue)
    {
        buffer.put(arg, sValue);
        return this;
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

    public ShortBuffer getBuffer()
    {
        ((Buffer) buffer).position(position);
        ((Buffer) buffer).limit(limit);
        return buffer;
    }
}
