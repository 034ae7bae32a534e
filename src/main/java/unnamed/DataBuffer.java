/*
 * Java-side cursor state that mirrors java.nio.Buffer: position, limit, capacity and mark, counted
 * in elements of the subclass's type. Subclasses own the storage, report a type tag that the GL
 * adapter switches on before casting, and sync these fields onto their nio buffer when handing it
 * out. Typical use is to put values so the position advances, flip so the limit marks the end,
 * then pass the buffer to a GL call that reads remaining() elements.
 */
package unnamed;

public abstract class DataBuffer
{
    public static final byte TYPE_BYTE = 0;
    public static final byte TYPE_SHORT = 1;
    public static final byte TYPE_INT = 2;
    public static final byte TYPE_FLOAT = 3;
    public static final byte TYPE_DOUBLE = 4;

    public int position = 0;
    public int limit;
    public int capacity;
    /**
     * A mark of -1 means none is set; clear, flip and rewind reset it, as does moving position or
     * limit below it.
     */
    public int mark = -1;

    public DataBuffer(int capacity)
    {
        this.capacity = capacity;
        this.limit = capacity;
    }

    public final int getPosition()
    {
        return position;
    }

    public final DataBuffer setPosition(int newPosition)
    {
        position = newPosition;
        if (mark > position)
            mark = -1;
        return this;
    }

    public final int getLimit()
    {
        return limit;
    }

    /**
     * The position is clamped to the new limit: with position 10, setLimit(6) leaves both at 6.
     */
    public final DataBuffer setLimit(int param)
    {
        limit = param;
        if (position > limit)
            position = limit;
        if (mark > limit)
            mark = -1;
        return this;
    }

    public final DataBuffer reset()
    {
        position = mark;
        return this;
    }

    public DataBuffer clear()
    {
        position = 0;
        limit = capacity;
        mark = -1;
        return this;
    }

    /**
     * After 12 elements are written (position 12), flip gives limit 12 and position 0, so
     * remaining() is 12.
     */
    public final DataBuffer flip()
    {
        limit = position;
        position = 0;
        mark = -1;
        return this;
    }

    public final DataBuffer rewind()
    {
        position = 0;
        mark = -1;
        return this;
    }

    public abstract byte getType();

    public abstract void dispose();

    public final int remaining()
    {
        return limit - position;
    }
}
