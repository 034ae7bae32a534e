/*
 * The base short buffer, tagged TYPE_SHORT so the adapter can cast it to ShortBufferData.
 */
package unnamed;

public abstract class ShortData extends DataBuffer
{
    public ShortData(int capacity)
    {
        super(capacity);
    }

    public abstract ShortData put(int arg, short sValue);

    public ShortData put(short sValue)
    {
        // Writes at the current position, then advances it; no limit check is made here.
        return put(position++, sValue);
    }

    @Override
    public byte getType()
    {
        return TYPE_SHORT;
    }
}
