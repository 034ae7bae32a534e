/*
 * A float buffer that keeps its values in a heap array and copies them into a native FloatBuffer
 * only when getBuffer is called. put and get touch only the array, so the native buffer holds
 * older contents until the next getBuffer.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class FloatBufferData extends FloatData
{
    FloatBuffer buffer;
    float[] array;

    public FloatBufferData(int capacity)
    {
        super(capacity);
        // BufferUtils.newFloatBuffer supplies a direct, native-order buffer that GL can read.
        buffer = BufferUtils.newFloatBuffer(capacity);
        array = new float[capacity];
    }

    @Override
    public FloatData put(int index, float param)
    {
        array[index] = param;
        return this;
    }

    @Override
    public float get(int i)
    {
        return array[i];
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

    /**
     * Only the range from position to limit is copied, at the same indices: position 4 and limit
     * 10 copy array[4..9] into native slots 4..9.
     */
    public FloatBuffer getBuffer()
    {
        ((Buffer) buffer).position(position);
        ((Buffer) buffer).limit(limit);
        // values are kept in the array and copied into the native buffer on demand
        BufferUtils.copy(array, position, buffer, limit - position);
        return buffer;
    }
}
