/*
 * The base for byte buffers. A relative put writes at the position, advances it and forwards to
 * the subclass's indexed put, and the TYPE_BYTE tag lets callers cast to ByteBufferData.
 */
package unnamed;

public abstract class ByteData extends DataBuffer
{
    public ByteData(int size)
    {
        super(size);
    }

    public abstract void putFloats(float[] array, int offset, int length);

    public abstract ByteData put(int i, byte param);

    public ByteData put(byte param)
    {
        // The value is written at the current position before the increment, and no limit check is
        // made here.
        return put(position++, param);
    }

    @Override
    public byte getType()
    {
        return TYPE_BYTE;
    }
}
