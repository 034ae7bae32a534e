/*
 * Collects vertices in two float arrays, one for positions (x, y, z) and one for texture
 * coordinates (u, v), and grows both together. The arrays are sent to two GL buffer objects
 * created in the constructor. addVertex grows storage on demand and upload pushes both arrays.
 * enableAttribute feeds shader attribute type 0 from positions with 3 components and type 2 from
 * coordinates with 2.
 */
package unnamed;

public class TexturedVertexBuffer extends VertexStream
{
    /**
     * GL buffer names returned by genBuffers, not shader attribute locations.
     */
    int positionLocation;
    int uvLocation;
    GLInterface gl;
    public int capacity;
    public int vertexCount;
    public FloatData positionBuffer;
    public FloatData uvBuffer;

    public TexturedVertexBuffer(byte usage, GLInterface gl)
    {
        super(usage);
        this.capacity = 0;
        this.vertexCount = 0;
        this.positionLocation = -1;
        this.uvLocation = -1;
        this.gl = gl;
        IntData buffer = GraphicsContext.newIntData(1);
        gl.genBuffers(buffer);
        this.positionLocation = buffer.get(0);
        buffer.clear();
        gl.genBuffers(buffer);
        this.uvLocation = buffer.get(0);
    }

    @Override
    public void clear()
    {
        this.positionBuffer.clear();
        this.uvBuffer.clear();
        this.vertexCount = 0;
    }

    @Override
    public void addVertex(float x, float y, float z, float u, float v)
    {
        // The first vertex grows storage from 0 to 1000 vertices, and each later overflow doubles
        // the capacity.
        if (this.vertexCount >= this.capacity)
        {
            this.grow(this.capacity * 2);
        }

        this.positionBuffer.put(x);
        this.positionBuffer.put(y);
        this.positionBuffer.put(z);
        this.uvBuffer.put(u);
        this.uvBuffer.put(v);
        ++this.vertexCount;
    }

    /**
     * Reallocates for newSize vertices, at 3 and 2 floats each, and keeps written data; a newSize
     * of 0 means 1000.
     */
    public void grow(int newSize)
    {
        if (newSize == 0)
        {
            newSize = 1000;
        }

        GraphicsContext graphics = (GraphicsContext) Engine.getInstance();
        FloatData positionBuffer2 = graphics.createFloatData(newSize * 3);
        FloatData uvBuffer2 = graphics.createFloatData(newSize * 2);
        // There are no old arrays on the first allocation. Otherwise flip bounds each old array to
        // what was written, the data is copied, and the new arrays stay positioned after it so
        // later puts keep appending.
        if (this.capacity != 0)
        {
            this.positionBuffer.flip();
            this.uvBuffer.flip();
            positionBuffer2.putAll(this.positionBuffer);
            uvBuffer2.putAll(this.uvBuffer);
            this.positionBuffer.dispose();
            this.uvBuffer.dispose();
        }

        this.positionBuffer = positionBuffer2;
        this.uvBuffer = uvBuffer2;
        this.capacity = newSize;
    }

    @Override
    public void enableAttribute(ShaderAttribute attribute)
    {
        ShaderAttribute2 att = (ShaderAttribute2) attribute;
        // Type 1 and any other type get nothing here, since this buffer stores no colours.
        switch (attribute.type)
        {
            case 0:
                GraphicsContext.uploadAttributes(gl, this.type, att, this.positionBuffer, this.positionLocation, 3);
                break;
            case 2:

                GraphicsContext.uploadAttributes(gl, this.type, att, this.uvBuffer, this.uvLocation, 2);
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
        // Reallocates instead of storing a count; vertexCount stays as it was.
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
        GraphicsContext.uploadBuffer(gl, this.type, this.uvBuffer, this.uvLocation);
    }
}
