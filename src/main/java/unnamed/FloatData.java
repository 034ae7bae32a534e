/*
 * The base for float buffers. Relative puts advance the position through the subclass's indexed
 * put, putAll appends another buffer's remaining values, and loadMatrix writes a Matrix4's sixteen
 * fields. The TYPE_FLOAT tag lets the adapter cast to FloatBufferData.
 */
package unnamed;

public abstract class FloatData extends DataBuffer
{
    public abstract FloatData put(int arg, float param);

    public FloatData put(float param)
    {
        return put(position++, param);
    }

    public FloatData putAll(FloatData fValues)
    {
        // The source is read by index from its position to its limit, so its own position does not
        // move.
        for (int i = fValues.getPosition(); i < fValues.getLimit(); i++)
            put(fValues.get(i));
        return this;
    }

    public FloatData(int size)
    {
        super(size);
    }

    public abstract float get(int i);

    @Override
    public byte getType()
    {
        return TYPE_FLOAT;
    }

    public void loadMatrix(Matrix4 combined)
    {
        // clear resets the position to 0, so the 16 values land at indices 0 to 15. Afterwards the
        // position is 16 and the limit is the capacity.
        clear();
        // The fields are written grouped by their second digit, m00 m10 m20 m30 first, so each
        // group of four is contiguous.
        put(combined.m00);
        put(combined.m10);
        put(combined.m20);
        put(combined.m30);
        put(combined.m01);
        put(combined.m11);
        put(combined.m21);
        put(combined.m31);
        put(combined.m02);
        put(combined.m12);
        put(combined.m22);
        put(combined.m32);
        put(combined.m03);
        put(combined.m13);
        put(combined.m23);
        put(combined.m33);
    }
}
