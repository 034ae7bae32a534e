/*
 * An abstract graphics backend that the rest of the program reaches through static helpers. Each
 * helper casts getInstance() to GraphicsContext, so the registered instance must be a subclass.
 * The GL interface is fetched once per instance from the subclass and handed to the GL-backed
 * objects the factory overrides create. Subclasses supply the GL interface, the typed data buffers
 * and texture byte writes. uploadAttributes and uploadBuffer bind a VBO, may flip a FloatData and
 * upload it with a usage hint, and uploadAttributes then points a shader attribute at that VBO.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL20;

/**
 * Singleton graphics backend: getInstance is cast to GraphicsContext, and gl is created once per
 * instance through getGLInterface.
 */
public abstract class GraphicsContext extends NullHandlerBase
{
    /**
     * Built during field initialisation, before subclass fields are set, so getGLInterface must not rely
     * on them.
     */
    GLInterface gl = getGLInterface();

    /**
     * This throws ClassCastException if the registered instance is not a GraphicsContext.
     */
    public static GLInterface getGL()
    {
        return ((GraphicsContext)getInstance()).gl;
    }

    public abstract GLInterface getGLInterface();

    public abstract ByteData createByteData(int size);

    public abstract ShortData createShortData(int size);

    public abstract IntData createIntData(int size);

    public abstract FloatData createFloatData(int size);

    public abstract void writeBytes(GlTexture tex, byte[] aBytes, int i, int j);

    public static void uploadAttributes(GLInterface gl, byte flags, ShaderAttribute2 attrib, FloatData data, int vbo, int length)
    {
        // The bind must come first, because bufferData and setVertexPointer both act on whatever
        // is bound to GL_ARRAY_BUFFER.
        gl.bindBuffer(GL20.GL_ARRAY_BUFFER, vbo);
        // flags picks the buffer usage: 0 stream, 2 dynamic, anything else keeps the current data
        switch(flags)
        {
            case 0:
                // flip turns the write position into the limit, so only what was written is
                // uploaded: after 12 puts, 12 floats, or 48 bytes, go to GL.
                data.flip();
                gl.bufferData(GL20.GL_ARRAY_BUFFER, data, GL20.GL_STREAM_DRAW);
                break;
            case 2:
                data.flip();
                gl.bufferData(GL20.GL_ARRAY_BUFFER, data, GL20.GL_DYNAMIC_DRAW);
                break;
        }
        // The parameter length is the number of floats per vertex; stride 0 means tightly packed,
        // and offset 0 reads from the start of the VBO.
        gl.enableVertexAttribArray(attrib.attribLoc);
        gl.setVertexPointer(attrib.attribLoc, length, GL20.GL_FLOAT, false, 0, 0);
    }

    public static void uploadBuffer(GLInterface gl, byte flags, FloatData data, int vbo)
    {
        // Flag values other than 0, 1 and 2 only bind the VBO and leave its contents as they are.
        gl.bindBuffer(GL20.GL_ARRAY_BUFFER, vbo);
        // flags picks the buffer usage: 0 stream, 1 static, 2 dynamic
        switch (flags)
        {
            case 0:
                data.flip();
                gl.bufferData(GL20.GL_ARRAY_BUFFER, data, GL20.GL_STREAM_DRAW);
                break;
            case 1:
                data.flip();
                gl.bufferData(GL20.GL_ARRAY_BUFFER, data, GL20.GL_STATIC_DRAW);
                break;
            case 2:
                data.flip();
                gl.bufferData(GL20.GL_ARRAY_BUFFER, data, GL20.GL_DYNAMIC_DRAW);
                break;
        }
    }

    public static void writeCurrentBytes(GlTexture texture, byte[] byts, int offset, int cnt)
    {
        ((GraphicsContext)getInstance()).writeBytes(texture, byts, offset, cnt);
    }

    public static ByteData newByteData(int size)
    {
        return ((GraphicsContext)getInstance()).createByteData(size);
    }

    public static IntData newIntData(int size)
    {
        return ((GraphicsContext)getInstance()).createIntData(size);
    }

    public static FloatData newFloatData(int size)
    {
        return ((GraphicsContext)getInstance()).createFloatData(size);
    }

    @Override
    public Texture createTexture()
    {
        // Every object created here shares this context's gl.
        return new GlTexture(gl);
    }

    @Override
    public RenderContext createRenderContext()
    {
        return new GlRenderContext(gl);
    }

    @Override
    public DrawState createDrawState()
    {
        return new Framebuffer();
    }

    @Override
    public ShaderProgram createShaderProgram(String data)
    {
        return new GlShaderProgram(data, gl);
    }

    @Override
    public VertexStream createVertexStream(byte flags)
    {
        return new TexturedVertexBuffer(flags, gl);
    }

    @Override
    public QuadBuffer createQuadBuffer(byte flags)
    {
        return new ColoredVertexBuffer(flags, gl);
    }

    @Override
    public FloatBuffer2 createFloatBuffer2(int size)
    {
        return new IndexedMesh(size, gl);
    }
}
