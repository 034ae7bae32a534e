/*
 * Stores interleaved quad vertices in one byte buffer with a 24-byte stride, plus a prebuilt index
 * list that turns every four vertices into two triangles. write copies the vertex data and limits
 * the index buffer to the quads it holds. enableAttribute points shader attributes at offsets 0,
 * 12 and 16 of that client-side buffer. upload and setCount do nothing; drawing reads both buffers
 * directly.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL20;

public class IndexedMesh extends FloatBuffer2
{
    ByteData vertexBuffer;
    public ShortData indexBuffer;
    int vertexCount;
    GLInterface gl;

    public IndexedMesh(int maxVertexCount, GLInterface gl)
    {
        super(maxVertexCount);
        this.gl = gl;
        GraphicsContext graphics = (GraphicsContext) Engine.getInstance();
        // The loop runs maxVertexCount times and writes six indices each time, so the argument
        // counts quads: 10 gives 60 indices over vertices 0 to 39.
        this.indexBuffer = graphics.createShortData(maxVertexCount * 6);
        int length = maxVertexCount * 4;

        // Two triangles per quad of four vertices
        for (int i = 0; i < length; i += 4)
        {
            this.indexBuffer.put((short)(i + 0));
            this.indexBuffer.put((short)(i + 1));
            this.indexBuffer.put((short)(i + 2));
            this.indexBuffer.put((short)(i + 2));
            this.indexBuffer.put((short)(i + 3));
            this.indexBuffer.put((short)(i + 0));
        }
        // 96 bytes per quad: four vertices of 24 bytes each.
        this.vertexBuffer = graphics.createByteData(maxVertexCount * 24 * 4);
    }

    @Override
    public void clear()
    {
        this.vertexCount = 0;
    }

    @Override
    public void enableAttribute(ShaderAttribute attribute)
    {
        ShaderAttribute2 att = (ShaderAttribute2) attribute;
        gl.enableVertexAttribArray(att.attribLoc);
        switch (attribute.type)
        {
            case 0:
                this.vertexBuffer.setPosition(0);
                // Each vertex holds its position as 3 floats at byte 0, its colour as 4 normalised
                // unsigned bytes at byte 12, and its texture coordinates as 2 floats at byte 16.
                gl.setVertexPointerBuffer(att.attribLoc, 3, GL20.GL_FLOAT, false, 24, this.vertexBuffer);
                break;
            case 1:
                this.vertexBuffer.setPosition(12);
                gl.setVertexPointerBuffer(att.attribLoc, 4, GL20.GL_UNSIGNED_BYTE, true, 24, this.vertexBuffer);
                break;
            case 2:
                this.vertexBuffer.setPosition(16);
                gl.setVertexPointerBuffer(att.attribLoc, 2, GL20.GL_FLOAT, false, 24, this.vertexBuffer);
        }
    }

    @Override
    public void write(float[]vertices, int length, int index)
    {
        // Six values make one 24-byte vertex, so 96 values give 16 vertices and an index limit of
        // 24, six indices for each four vertices.
        this.vertexCount = index / 6;
        this.vertexBuffer.clear();
        this.vertexBuffer.putFloats(vertices, length, index);
        this.indexBuffer.setPosition(0);
        this.indexBuffer.setLimit(this.vertexCount * 6 / 4);
    }

    @Override
    public int getCount()
    {
        return this.vertexCount;
    }

    @Override
    public void setCount(int value)
    {
    }

    @Override
    public void disableAttribute(ShaderAttribute attribute)
    {
        gl.disableVertexAttribArray(((ShaderAttribute2) attribute).attribLoc);
    }

    @Override
    public void upload()
    {
    }
}
