/*
 * Collects vertices in two float arrays, one for positions (x, y, z) and one for colours (r, g, b,
 * a), and grows both together. The arrays are sent to two GL buffer objects that the constructor
 * creates. addVertex grows storage on demand, and upload pushes both arrays to their buffers.
 * enableAttribute points a shader attribute at the matching buffer, with 3 or 4 components per
 * vertex. vertexCount is the number of vertices written since the last clear.
 */
package unnamed;

public class ColoredVertexBuffer extends QuadBuffer
{
    /**
     * GL buffer names returned by genBuffers, not shader attribute locations.
     */
    int positionLocation;
    int colorLocation;
    GLInterface gl;
    public int capacity;
    public int vertexCount;
    public FloatData positionBuffer;
    public FloatData colorBuffer;

    public ColoredVertexBuffer(byte usage, GLInterface gl)
    {
        super(usage);
        this.capacity = 0;
        this.vertexCount = 0;
        this.positionLocation = -1;
        this.colorLocation = -1;
        this.gl = gl;


        IntData buffer = GraphicsContext.newIntData(1);
        gl.genBuffers(buffer);
        this.positionLocation = buffer.get(0);
        buffer.clear();
        gl.genBuffers(buffer);
        this.colorLocation = buffer.get(0);
    }

    @Override
    public void clear()
    {
        this.positionBuffer.clear();
        this.colorBuffer.clear();
        this.vertexCount = 0;
    }

    @Override
    public void addVertex(float x, float y, float z, float a, float r, float g, float b)
    {
        // Storage is allocated lazily. With capacity 0 the first vertex calls grow(0), which
        // becomes 1000; after that each overflow doubles it, 1000 to 2000 to 4000.
        if (this.vertexCount >= this.capacity)
        {
            this.grow(this.capacity * 2);
        }

        this.positionBuffer.put(x);
        this.positionBuffer.put(y);
        this.positionBuffer.put(z);
        // Colour is stored as r, g, b, a although the parameters arrive as a, r, g, b; the
        // 4-component colour attribute reads it in stored order.
        this.colorBuffer.put(r);
        this.colorBuffer.put(g);
        this.colorBuffer.put(b);
        this.colorBuffer.put(a);
        ++this.vertexCount;
    }

    /**
     * Reallocates both arrays for newSize vertices, at 3 and 4 floats each, and keeps what was
     * already written; vertexCount is unchanged.
     */
    public void grow(int newSize)
    {
        if (newSize == 0)
        {
            newSize = 1000;
        }

        FloatData positionBuffer2 = GraphicsContext.newFloatData(newSize * 3);
        FloatData colorBuffer2 = GraphicsContext.newFloatData(newSize * 4);
        // There are no old arrays on the first allocation. Otherwise flip bounds each old array to
        // the floats written, so putAll copies only those and leaves the new arrays positioned
        // after them for later puts to append.
        if (this.capacity != 0)
        {
            this.positionBuffer.flip();
            this.colorBuffer.flip();
            positionBuffer2.putAll(this.positionBuffer);
            colorBuffer2.putAll(this.colorBuffer);
            this.positionBuffer.dispose();
            this.colorBuffer.dispose();
        }

        this.positionBuffer = positionBuffer2;
        this.colorBuffer = colorBuffer2;
        this.capacity = newSize;
    }

    @Override
    public void enableAttribute(ShaderAttribute attribute)
    {
        ShaderAttribute2 att = (ShaderAttribute2) attribute;
        // Attribute types other than 0 (position) and 1 (colour) are ignored, so such an attribute
        // gets no data from this buffer.
        switch (attribute.type)
        {
            case 0:
                GraphicsContext.uploadAttributes(gl, this.type, att, this.positionBuffer, this.positionLocation, 3);
                break;
            case 1:
                GraphicsContext.uploadAttributes(gl, this.type, att, this.colorBuffer, this.colorLocation, 4);
                break;
        }
    }

    @Override
    public int getCount()
    {
        return this.vertexCount;
    }

    @Override
    public void setCount(int value)
    {
        // Reallocates instead of storing a count, so setCount(0) makes room for 1000 vertices.
        this.grow(value);
    }

    @Override
    public void disableAttribute(ShaderAttribute attribute)
    {
        gl.disableVertexAttribArray(((ShaderAttribute2) attribute).attribLoc);
    }

    @Override
    public void upload()
    {
        GraphicsContext.uploadBuffer(gl, this.type, this.positionBuffer, this.positionLocation);
        GraphicsContext.uploadBuffer(gl, this.type, this.colorBuffer, this.colorLocation);
    }
}
