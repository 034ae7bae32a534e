/*
 * A double-typed DataBuffer over a java.nio DoubleBuffer; getBuffer copies the wrapper's position
 * and limit onto it before returning it. Its capacity comes from DoubleData.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.DoubleBuffer;

public class DoubleBufferData extends DoubleData
{
    DoubleBuffer buffer;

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

    public DoubleBuffer getBuffer()
    {
        ((Buffer) buffer).position(position);
        ((Buffer) buffer).limit(limit);
        return buffer;
    }
}
