/*
 * Adapts the program's GLInterface onto libGDX's Android GL20 binding, so renderer code calls one
 * interface and this class issues the matching GL call. Most methods pass their arguments straight
 * through. Methods that take a DataBuffer unwrap it by its type tag into the matching java.nio
 * buffer, whose position and limit getBuffer first copies from the wrapper. Those methods then
 * derive GL counts or byte sizes from the wrapper's position and limit. Unsupported buffer kinds
 * raise GdxRuntimeException. Besides the wrapped GL object, the only state is the last texture
 * name bound, which lets repeated binds be skipped.
 */
package unnamed;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Forwards each GLInterface call to the GL call of the same name on the wrapped AndroidGL20.
 */
public class AndroidGlAdapter implements GLInterface
{
    /**
     * The GL binding that every call forwards to; it is set once in the constructor.
     */
    AndroidGL20 gl;
    /**
     * Last texture passed to bindTexture; -1 means nothing has been bound through this adapter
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
    public void clearDepthf(float depth)
    {
        gl.glClearDepthf(depth);
    }

    @Override
    public void clearColor(float a, float b, float c, float d)
    {
        gl.glClearColor(a, b, c, d);
    }

    @Override
    public void enableVertexAttribArray(int index)
    {
        gl.glEnableVertexAttribArray(index);
    }

    @Override
    public void setUniform4f(int location, float a, float b, float c, float d)
    {
        gl.glUniform4f(location, a, b, c, d);
    }

    @Override
    public void bindBuffer(int target, int buffer)
    {
        gl.glBindBuffer(target, buffer);
    }

    @Override
    public void texParameterf(int target, int pname, float a)
    {
        gl.glTexParameterf(target, pname, a);
    }

    @Override
    public void texParameteri(int target, int pname, int param)
    {
        gl.glTexParameteri(target, pname, param);
    }

    @Override
    public void framebufferRenderbuffer(int target, int attachment, int a, int b)
    {
        gl.glFramebufferRenderbuffer(target, attachment, a, b);
    }

    @Override
    public void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level)
    {
        gl.glFramebufferTexture2D(target, attachment, textarget, texture, level);
    }

    /**
     * The arguments a through f go to glTexImage2D in GL's own order after level. The nio element
     * type is chosen from the buffer's tag alone, so the GL type argument has to describe data of
     * that element size.
     */
    @Override
    public void texImage2D(int target, int level, int a, int b, int c, int d, int e, int f, DataBuffer buffer)
    {
        // Dispatch uses the tag rather than instanceof, so each tag must come from its matching
        // *BufferData class, or the cast that follows throws ClassCastException.
        switch (buffer.getType())
        {
            case DataBuffer.TYPE_BYTE:
                // getBuffer moves the nio buffer's position and limit to the wrapper's, so GL
                // reads starting at the wrapper's current position.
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
                // Reached only for a tag outside the five DataBuffer constants.
                throw new GdxRuntimeException("Can't use " + buffer.getClass().getName() + " with this method. Use ByteBuffer, " +
                        "ShortBuffer, IntBuffer, FloatBuffer or DoubleBuffer instead. Blame LWJGL");
        }
    }

    @Override
    public void compressedTexImage2D(int target, int level, int a, int b, int c, int d, int e, DataBuffer buffer)
    {
        // Compressed data is accepted only as a ByteBufferData, since the cast is unconditional.
        gl.glCompressedTexImage2D(target, level, a, b, c, d, e, ((ByteBufferData)buffer).getBuffer());
    }

    @Override
    public void setVertexPointer(int index, int size, int type, boolean normalized, int stride, int pointer)
    {
        // Here pointer is a byte offset into the currently bound GL_ARRAY_BUFFER rather than
        // client memory; uploadAttributes binds the VBO and passes 0.
        gl.glVertexAttribPointer(index, size, type, normalized, stride, pointer);
    }

    @Override
    public void setVertexPointerBuffer(int index, int size, int type, boolean normalized, int stride, DataBuffer buffer)
    {
        // Client-side attribute data must arrive as bytes; typed views of those bytes are made
        // below.
        if (buffer.getType() != DataBuffer.TYPE_BYTE)
            throw new GdxRuntimeException("Can't use " + buffer.getClass().getName() + " with this method. Use ByteBuffer instead. Blame LWJGL");

        // The GL element type chooses which view GL receives: byte types get the ByteBuffer
        // itself, short types asShortBuffer, and float asFloatBuffer. Each view starts at the byte
        // position that getBuffer has just set.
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
     * Draws from an index buffer; the count is the remaining indices, so a byte buffer of 16-bit
     * indices gives half its remaining bytes.
     */
    @Override
    public void drawElements(int mode, int type, DataBuffer buffer)
    {
        // A short buffer with position 4 and limit 16 draws 12 indices. A byte buffer with the
        // same position and limit, read as unsigned shorts, draws 6. The count reads the public
        // position and limit fields directly, which is the same value as remaining().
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
    public void getShaderiv(int shader, int pname, IntData params)
    {
        // GL writes the result into the IntBufferData's nio buffer at its current position, and it
        // is read back through get.
        gl.glGetShaderiv(shader, pname, ((IntBufferData)params).getBuffer());
    }

    @Override
    public void setShaderSource(int shader, String string)
    {
        gl.glShaderSource(shader, string);
    }

    /**
     * The argument type is the GL usage hint, such as GL_STREAM_DRAW, not an element type.
     */
    @Override
    public void bufferData(int target, DataBuffer source, int type)
    {
        // GL wants a size in bytes, so the remaining element count is shifted by the log2 of the
        // element size. For example, 10 remaining floats become 10 << 2 = 40 bytes. A tag outside
        // these five makes no GL call at all.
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
    public void uniformMatrix4fv(int location, boolean b, FloatData data)
    {
        // The count is in matrices, i.e. the remaining floats divided by 16: 32 floats give 2
        // matrices, and fewer than 16 give 0. Calling getBuffer also copies FloatBufferData's heap
        // array into the native buffer.
        gl.glUniformMatrix4fv(location, data.remaining() >> 4, b, ((FloatBufferData) data).getBuffer());
    }

    @Override
    public void genBuffers(IntData source)
    {
        // GL generates as many names as there are remaining slots and writes them from the current
        // position. genFramebuffers, genRenderbuffers and genTextures follow the same rule.
        gl.glGenBuffers(source.remaining(), ((IntBufferData)source).getBuffer());
    }

    @Override
    public void depthMask(boolean flag)
    {
        gl.glDepthMask(flag);
    }

    @Override
    public int getUniformLocation(int program, String name)
    {
        return gl.glGetUniformLocation(program, name);
    }

    @Override
    public void flush()
    {
        gl.glFlush();
    }

    @Override
    public void disableVertexAttribArray(int index)
    {
        gl.glDisableVertexAttribArray(index);
    }

    @Override
    public void bindFramebuffer(int target, int framebuffer)
    {
        gl.glBindFramebuffer(target, framebuffer);
    }

    @Override
    public void drawArrays(int mode, int first, int count)
    {
        gl.glDrawArrays(mode, first, count);
    }

    @Override
    public void renderbufferStorage(int target, int internalFormat, int width, int height)
    {
        gl.glRenderbufferStorage(target, internalFormat, width, height);
    }

    /**
     * Updates a sub-rectangle of the bound texture using the same type-tag dispatch as
     * texImage2D.
     */
    @Override
    public void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, DataBuffer image)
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
    public void genFramebuffers(IntData buffers)
    {
        gl.glGenFramebuffers(buffers.remaining(), ((IntBufferData)buffers).getBuffer());
    }

    @Override
    public int createShader(int type)
    {
        return gl.glCreateShader(type);
    }

    @Override
    public int getAttribLocation(int program, String name)
    {
        return gl.glGetAttribLocation(program, name);
    }

    @Override
    public void bindRenderbuffer(int target, int renderbuffer)
    {
        gl.glBindRenderbuffer(target, renderbuffer);
    }

    @Override
    public void blendFuncSeparate(int a, int b, int c, int d)
    {
        gl.glBlendFuncSeparate(a, b, c, d);
    }

    @Override
    public void genRenderbuffers(IntData buffers)
    {
        gl.glGenRenderbuffers(buffers.remaining(), ((IntBufferData)buffers).getBuffer());
    }

    @Override
    public void compileShader(int shader)
    {
        gl.glCompileShader(shader);
    }

    @Override
    public void attachShader(int program, int shader)
    {
        gl.glAttachShader(program, shader);
    }

    @Override
    public void viewport(int x, int y, int width, int height)
    {
        gl.glViewport(x, y, width, height);
    }

    @Override
    public void genTextures(IntData list)
    {
        gl.glGenTextures(list.remaining(), ((IntBufferData)list).getBuffer());
    }

    @Override
    public void linkProgram(int program)
    {
        gl.glLinkProgram(program);
    }

    @Override
    public void blendEquationSeparate(int rgb, int alpha)
    {
        gl.glBlendEquationSeparate(rgb, alpha);
    }

    @Override
    public void scissor(int x, int y, int width, int height)
    {
        gl.glScissor(x, y, width, height);
    }

    @Override
    public String getShaderInfoLog(int name)
    {
        return gl.glGetShaderInfoLog(name);
    }

    /**
     * The cache sees only binds made through this method, so any texture bind issued on gl
     * directly leaves boundTexture out of date. The cache also keys on the texture name alone, not
     * on the target.
     */
    @Override
    public void bindTexture(int target, int tex)
    {
        // skips the bind when this texture is already the last one bound
        if (boundTexture == -1 || boundTexture != tex)
        {
            // The cache is updated before the GL call, so it always holds the name most recently
            // requested here.
            boundTexture = tex;
            gl.glBindTexture(target, tex);
        }
    }

    @Override
    public void useProgram(int program)
    {
        gl.glUseProgram(program);
    }

    @Override
    public void deleteShader(int shader)
    {
        gl.glDeleteShader(shader);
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
    public void frontFace(int mode)
    {
        gl.glFrontFace(mode);
    }

    @Override
    public void cullFace(int mode)
    {
        gl.glCullFace(mode);
    }

    @Override
    public void clear(int mask)
    {
        gl.glClear(mask);
    }

    @Override
    public void depthFunc(int func)
    {
        gl.glDepthFunc(func);
    }
}
