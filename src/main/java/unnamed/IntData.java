/*
 * The base int buffer, tagged TYPE_INT so the adapter can cast it to IntBufferData.
 */
package unnamed;

public abstract class IntData extends DataBuffer
{
    public IntData(int capacity)
    {
        super(capacity);
    }

    public abstract int get(int arg);

    @Override
    public byte getType()
    {
        return TYPE_INT;
    }

    public int getNext()
    {
        // Reads at the current position, then advances it, so successive calls walk through the
        // generated names in order.
        return get(position++);
    }
}
