package unnamed;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Forwards each GLInterface call to the wrapped AndroidGL20, often to a GL call other than the one
 * the interface method name suggests, so read the body rather than the name.
 */
public class AndroidGlAdapter implements GLInterface
{
    AndroidGL20 gl;
    /**
     * Last texture passed to setTexParameter; -1 means nothing has been bound through this adapter
     * yet.
     */
    int boundTexture = -1;

    public AndroidGlAdapter(AndroidGL20 gl)
    {
        this.gl = gl;
    }

    @Override
    public int createProgram()
    {
        return gl.glCreateProgram();
    }

    @Override
    public void setLineWidth(float depth)
    {
        // Sets the depth-buffer clear value, not the line width.
        gl.glClearDepthf(depth);
    }

    @Override
    public void setColor(float a, float b, float c, float d)
    {
        gl.glClearColor(a, b, c, d);
    }

    @Override
    public void useProgram(int shader)
    {
        // Enables the vertex attribute array at this index; it does not select a program.
        gl.glEnableVertexAttribArray(shader);
    }

    @Override
    public void setUniform4f(int location, float a, float b, float c, float d)
    {
        gl.glUniform4f(location, a, b, c, d);
    }

    @Override
    public void setIntPair(int target, int buffer)
    {
        gl.glBindBuffer(target, buffer);
    }

    @Override
    public void setPixelStore(int target, int pname, float a)
    {
        // Sets a float texture parameter on the bound texture, not pixel-store state.
        gl.glTexParameterf(target, pname, a);
    }

    @Override
    public void setIntTriple(int target, int pname, int param)
    {
        gl.glTexParameteri(target, pname, param);
    }

    @Override
    public void setIntQuad(int target, int attachment, int a, int b)
    {
        gl.glFramebufferRenderbuffer(target, attachment, a, b);
    }

    @Override
    public void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level)
    {
        gl.glFramebufferTexture2D(target, attachment, textarget, texture, level);
    }

    /**
     * Uploads a full texture image; the DataBuffer type tag picks the cast, so the tag must match
     * the concrete subclass or the cast throws ClassCastException.
     */
    @Override
    public void drawElementsFull(int target, int level, int a, int b, int c, int d, int e, int f, DataBuffer buffer)
    {
        switch (buffer.getType())
        {
            case DataBuffer.TYPE_BYTE:
                gl.glTexImage2D(target, level, a, b, c, d, e, f, ((ByteBufferData) buffer).getBuffer());
                return;
            case DataBuffer.TYPE_SHORT:
                gl.glTexImage2D(target, level, a, b, c, d, e, f, ((ShortBufferData) buffer).getBuffer());
                return;
            case DataBuffer.TYPE_INT:
                gl.glTexImage2D(target, level, a, b, c, d, e, f, ((IntBufferData)buffer).getBuffer());
                return;
            case DataBuffer.TYPE_FLOAT:
                gl.glTexImage2D(target, level, a, b, c, d, e, f, ((FloatBufferData)buffer).getBuffer());
                return;
            case DataBuffer.TYPE_DOUBLE:
                gl.glTexImage2D(target, level, a, b, c, d, e, f, ((DoubleBufferData)buffer).getBuffer());
                return;
            default:
                // Reached only for a type tag outside the five known values.
                throw new GdxRuntimeException("Can't use " + buffer.getClass().getName() + " with this method. Use ByteBuffer, " +
                        "ShortBuffer, IntBuffer, FloatBuffer or DoubleBuffer instead. Blame LWJGL");
        }
    }

    /**
     * Uploads compressed texture data; the buffer must be a ByteBufferData or the cast fails.
     */
    @Override
    public void drawElements(int target, int level, int a, int b, int c, int d, int e, DataBuffer buffer)
    {
        gl.glCompressedTexImage2D(target, level, a, b, c, d, e, ((ByteBufferData)buffer).getBuffer());
    }

    @Override
    public void setVertexPointer(int index, int size, int type, boolean normalized, int stride, int pointer)
    {
        gl.glVertexAttribPointer(index, size, type, normalized, stride, pointer);
    }

    /**
     * The source must be a byte buffer; the GL type then decides which view of it is passed.
     */
    @Override
    public void setVertexPointerBuffer(int index, int size, int type, boolean normalized, int stride, DataBuffer buffer)
    {
        if (buffer.getType() != DataBuffer.TYPE_BYTE)
            throw new GdxRuntimeException("Can't use " + buffer.getClass().getName() + " with this method. Use ByteBuffer instead. Blame LWJGL");

        if (type == GL20.GL_BYTE)
            gl.glVertexAttribPointer(index, size, type, normalized, stride, ((ByteBufferData) buffer).getBuffer());
        else if (type == GL20.GL_UNSIGNED_BYTE)
            gl.glVertexAttribPointer(index, size, type, normalized, stride, ((ByteBufferData) buffer).getBuffer());
        else if (type == GL20.GL_SHORT)
            gl.glVertexAttribPointer(index, size, type, normalized, stride, ((ByteBufferData) buffer).getBuffer().asShortBuffer());
        else if (type == GL20.GL_UNSIGNED_SHORT)
            gl.glVertexAttribPointer(index, size, type, normalized, stride, ((ByteBufferData) buffer).getBuffer().asShortBuffer());
        else if (type == GL20.GL_FLOAT)
            gl.glVertexAttribPointer(index, size, type, normalized, stride, ((ByteBufferData) buffer).getBuffer().asFloatBuffer());
        else
            throw new GdxRuntimeException("Can't use " + buffer.getClass().getName() + " with type "
                    + type + " with this method. Use ByteBuffer " +
                    "and one of GL_BYTE, GL_UNSIGNED_BYTE, GL_SHORT, GL_UNSIGNED_SHORT or GL_FLOAT " +
                    "for type. Blame LWJGL");
    }

    /**
     * Despite its name this issues glDrawElements from an index buffer; the count is the remaining
     * indices, so a byte buffer of 16-bit indices gives half its remaining bytes.
     */
    @Override
    public void drawArrays(int mode, int type, DataBuffer buffer)
    {
        if (buffer.getType() == DataBuffer.TYPE_SHORT && type == GL20.GL_UNSIGNED_SHORT)
            gl.glDrawElements(mode, buffer.limit - buffer.position, type, ((ShortBufferData)buffer).getBuffer());
        else if (buffer.getType() == DataBuffer.TYPE_BYTE && type == GL20.GL_UNSIGNED_SHORT)
            gl.glDrawElements(mode, (buffer.limit - buffer.position)/2, type, ((ByteBufferData)buffer).getBuffer().asShortBuffer());
        else if (buffer.getType() == DataBuffer.TYPE_BYTE && type == GL20.GL_UNSIGNED_BYTE)
            gl.glDrawElements(mode, buffer.limit - buffer.position, type, ((ByteBufferData)buffer).getBuffer());
        else
            throw new GdxRuntimeException("Can't use " + buffer.getClass().getName() + " with this method. Use ShortBuffer or ByteBuffer instead. Blame LWJGL");
    }

    @Override
    public void setBufferData(int shader, int pname, IntData params)
    {
        // Reads a shader parameter into the int buffer; params must be an IntBufferData.
        gl.glGetShaderiv(shader, pname, ((IntBufferData)params).getBuffer());
    }

    @Override
    public void setShaderSource(int shader, String string)
    {
        gl.glShaderSource(shader, string);
    }

    /**
     * Uploads buffer data; the size is in bytes, so remaining elements are scaled by element
     * width, e.g. 10 floats give 10 << 2 = 40 bytes.
     */
    @Override
    public void setFloatBuffer(int target, DataBuffer source, int type)
    {
        // An unknown type tag falls through silently and uploads nothing.
        switch (source.getType())
        {
            case DataBuffer.TYPE_BYTE:
                gl.glBufferData(target, source.remaining(), ((ByteBufferData)source).getBuffer(), type);
                break;
            case DataBuffer.TYPE_SHORT:
                gl.glBufferData(target, source.remaining() << 1, ((ShortBufferData) source).getBuffer(), type);
                break;
            case DataBuffer.TYPE_INT:
                gl.glBufferData(target, source.remaining() << 2, ((IntBufferData) source).getBuffer(), type);
                break;
            case DataBuffer.TYPE_FLOAT:
                gl.glBufferData(target, source.remaining() << 2, ((FloatBufferData) source).getBuffer(), type);
                break;
            case DataBuffer.TYPE_DOUBLE:
                gl.glBufferData(target, source.remaining() << 3, ((DoubleBufferData) source).getBuffer(), type);
                break;
        }
    }

    @Override
    public void setMatrix(int location, boolean b, FloatData data)
    {
        // Count is whole 4x4 matrices, 16 floats each: 32 remaining floats give 2 matrices, and a
        // partial matrix is dropped.
        gl.glUniformMatrix4fv(location, data.remaining() >> 4, b, ((FloatBufferData) data).getBuffer());
    }

    @Override
    public void bindBuffer(IntData source)
    {
        // Generates as many buffer names as the IntData has remaining and writes them into it.
        gl.glGenBuffers(source.remaining(), ((IntBufferData)source).getBuffer());
    }

    @Override
    public void setDepthTest(boolean flag)
    {
        gl.glDepthMask(flag);
    }

    @Override
    public int getAttribLocation(int program, String name)
    {
        // Looks up a uniform location, not an attribute location.
        return gl.glGetUniformLocation(program, name);
    }

    @Override
    public void flush()
    {
        gl.glFlush();
    }

    @Override
    public void enableVertexAttrib(int shader)
    {
        // Disables the attribute array, the opposite of what the name suggests.
        gl.glDisableVertexAttribArray(shader);
    }

    @Override
    public void linkAttrib(int framebuffer, int renderbuffer)
    {
        gl.glBindFramebuffer(framebuffer, renderbuffer);
    }

    @Override
    public void bindFramebuffer(int arg, int var, int tmp)
    {
        // Issues glDrawArrays with mode, first and count; nothing is bound here.
        gl.glDrawArrays(arg, var, tmp);
    }

    @Override
    public void setViewport(int target, int internalFormat, int width, int height)
    {
        // Allocates renderbuffer storage; it does not set the viewport.
        gl.glRenderbufferStorage(target, internalFormat, width, height);
    }

    /**
     * Updates a sub-rectangle of the bound texture using the same type-tag dispatch as
     * drawElementsFull.
     */
    @Override
    public void drawIndexed(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, DataBuffer image)
    {
        switch (image.getType())
        {
            case DataBuffer.TYPE_BYTE:
                gl.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, ((ByteBufferData)image).getBuffer());
                return;
            case DataBuffer.TYPE_SHORT:
                gl.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, ((ShortBufferData)image).getBuffer());
                return;
            case DataBuffer.TYPE_INT:
                gl.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, ((IntBufferData)image).getBuffer());
                return;
            case DataBuffer.TYPE_FLOAT:
                gl.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, ((FloatBufferData)image).getBuffer());
                return;
            case DataBuffer.TYPE_DOUBLE:
                gl.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, ((DoubleBufferData)image).getBuffer());
                return;
        }
        throw new GdxRuntimeException("Can't use " + image.getClass().getName() + " with this method. Use ByteBuffer, " +
                "ShortBuffer, IntBuffer, FloatBuffer or DoubleBuffer instead. Blame LWJGL");
    }

    @Override
    public void setMatrixData(IntData buffers)
    {
        gl.glGenFramebuffers(buffers.remaining(), ((IntBufferData)buffers).getBuffer());
    }

    @Override
    public int getUniformLocation(int a)
    {
        // Creates a shader of the given type and returns its name.
        return gl.glCreateShader(a);
    }

    @Override
    public int getAttribIndex(int program, String name)
    {
        return gl.glGetAttribLocation(program, name);
    }

    @Override
    public void setUniformInt(int target, int renderbuffer)
    {
        gl.glBindRenderbuffer(target, renderbuffer);
    }

    @Override
    public void clearColor(int a, int b, int c, int d)
    {
        // Sets separate RGB and alpha blend factors.
        gl.glBlendFuncSeparate(a, b, c, d);
    }

    @Override
    public void uploadBuffer(IntData buffers)
    {
        gl.glGenRenderbuffers(buffers.remaining(), ((IntBufferData)buffers).getBuffer());
    }

    @Override
    public void deleteShader(int shader)
    {
        // Compiles the shader; it does not delete it.
        gl.glCompileShader(shader);
    }

    @Override
    public void attachShader(int program, int shader)
    {
        gl.glAttachShader(program, shader);
    }

    @Override
    public void setScissorRect(int x, int y, int width, int height)
    {
        // Sets the viewport, while setBlendRect sets the scissor box.
        gl.glViewport(x, y, width, height);
    }

    @Override
    public void bindTexture(IntData list)
    {
        gl.glGenTextures(list.remaining(), ((IntBufferData)list).getBuffer());
    }

    @Override
    public void linkProgram(int program)
    {
        gl.glLinkProgram(program);
    }

    @Override
    public void bindAttrib(int rgb, int alpha)
    {
        gl.glBlendEquationSeparate(rgb, alpha);
    }

    @Override
    public void setBlendRect(int x, int y, int width, int height)
    {
        gl.glScissor(x, y, width, height);
    }

    @Override
    public String getShaderInfoLog(int name)
    {
        return gl.glGetShaderInfoLog(name);
    }

    /**
     * Binds tex to target and caches it; the cache ignores target, so binding the same name to a
     * second target is skipped.
     */
    @Override
    public void setTexParameter(int target, int tex)
    {
        // skips the bind when this texture is already the last one bound
        if (boundTexture == -1 || boundTexture != tex)
        {
            boundTexture = tex;
            gl.glBindTexture(target, tex);
        }
    }

    @Override
    public void validateProgram(int tex)
    {
        // Makes the program current; it does not validate it.
        gl.glUseProgram(tex);
    }

    @Override
    public void deleteProgram(int tex)
    {
        // Deletes a shader object, not a program.
        gl.glDeleteShader(tex);
    }

    @Override
    public void enable(int blend)
    {
        gl.glEnable(blend);
    }

    @Override
    public void disable(int blend)
    {
        gl.glDisable(blend);
    }

    @Override
    public void setDepthFunc(int depth)
    {
        // Sets front-face winding, not the depth function.
        gl.glFrontFace(depth);
    }

    @Override
    public void setBlendFunc(int src)
    {
        // Sets the culled face, not the blend function.
        gl.glCullFace(src);
    }

    @Override
    public void setCullFace(int back)
    {
        // Clears the buffers named by the mask bits.
        gl.glClear(back);
    }

    @Override
    public void setActiveTexture(int texture)
    {
        // Sets the depth comparison function, not the active texture unit.
        gl.glDepthFunc(texture);
    }
}
