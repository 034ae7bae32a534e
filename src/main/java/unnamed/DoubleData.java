/*
 * The base that tags buffers as TYPE_DOUBLE; it builds the state with capacity and limit 0.
 */
package unnamed;

public abstract class DoubleData extends DataBuffer
{
    @Override
    public byte getType()
    {
        return TYPE_DOUBLE;
    }

    protected DoubleData()
    {
        super(0);
    }
}
