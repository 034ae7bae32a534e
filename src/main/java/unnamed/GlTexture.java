/*
 * Wraps one GL 2D texture. setPixels turns ARGB ints into RGBA bytes, records the size and hands
 * the bytes to uploadPixels. uploadPixels creates the GL texture name on first use, binds it
 * through the shared RenderContext and uploads with clamped, linear-filtered sampling. When a tile
 * is set, the reported width and height come from the tile's spans instead of the stored pixel
 * size.
 */
package unnamed;

import java.util.Vector;

import com.badlogic.gdx.graphics.GL20;

public class GlTexture extends Texture
{
    /**
     * Textures that have received pixels through setPixels, each added only once.
     */
    public static Vector allTextures = new Vector();
    public int width;
    public int height;
    /**
     * Height used for compressed uploads; setPixels sets it equal to height.
     */
    public int paddedHeight;
    GLInterface gl;
    /**
     * GL texture name, -1 until the first upload generates one.
     */
    public int textureId;

    public GlTexture(GLInterface gl)
    {

        this.textureId = -1;
        this.gl = gl;
    }

    public void uploadSubImage(int x, int y, int w, int h, DataBuffer buffer)
    {
        // Binding goes through the RenderContext so that its cached boundTexture stays in step
        // with GL. The texture must already have a name from an earlier full upload.
        RenderContext.getInstance().bindTexture(this);
        this.gl.texSubImage2D(GL20.GL_TEXTURE_2D, 0, x, y, w, h, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
    }

    /**
     * The first call generates the GL texture name; later calls upload into the same one.
     */
    public void uploadPixels(ByteData pixels)
    {
        if (this.textureId == -1)
        {
            IntData buffer = GraphicsContext.newIntData(1);
            this.gl.genTextures(buffer);
            buffer.rewind();
            this.textureId = buffer.getNext();
        }
        RenderContext.getInstance().bindTexture(this);
        // The filters are set twice and the later calls win, so the texture ends up with linear
        // minification and magnification.
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_NEAREST);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        // Uploads from the start, since setPixels leaves the position after the last byte written.
        pixels.setPosition(0);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_CLAMP_TO_EDGE);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_CLAMP_TO_EDGE);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);
        this.gl.texImage2D(GL20.GL_TEXTURE_2D, 0, GL20.GL_RGBA, width, height, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
    }

    public void uploadCompressedPixels(ByteData pixels, int internalFormat)
    {
        if (this.textureId == -1)
        {
            IntData buffer = GraphicsContext.newIntData(1);
            this.gl.genTextures(buffer);
            buffer.rewind();
            this.textureId = buffer.getNext();
        }
        RenderContext.getInstance().bindTexture(this);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_NEAREST);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        pixels.setPosition(0);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_CLAMP_TO_EDGE);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_CLAMP_TO_EDGE);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        this.gl.texParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);
        // The size uses getWidth, which gives the tile span for tiled textures, and paddedHeight.
        // The data length is whatever remains from position 0.
        this.gl.compressedTexImage2D(GL20.GL_TEXTURE_2D, 0, internalFormat, getWidth(), getPaddedHeight(), 0, pixels.remaining(), pixels);
    }

    @Override
    public void writeBytes(byte[] bytes, int offset, int length)
    {
        GraphicsContext.writeCurrentBytes(this, bytes, offset, length);
    }

    @Override
    public void setPixels(int[] pixels, int w, int h)
    {
        int i3 = 0;
        this.width = w;
        this.height = h;
        this.paddedHeight = h;
        setFormat((byte)0);
        // The buffer has room for four bytes per int in pixels, but only width × height pixels are
        // written, so pixels must hold at least w × h values.
        ByteData buffer = GraphicsContext.newByteData(pixels.length * 4);
        if (!GlTexture.allTextures.contains(this))
        {
            GlTexture.allTextures.add(this);
        }

        int[] temp = pixels;
        int length = this.width * this.height;

        // ARGB ints are written out as RGBA bytes
        for (; i3 < length; ++i3)
        {
            // For example, 0x80FF4020 becomes the bytes 0xFF, 0x40, 0x20, 0x80.
            buffer.put((byte)(temp[i3] >> 16 & 255));
            buffer.put((byte)(temp[i3] >> 8 & 255));
            buffer.put((byte)(temp[i3] & 255));
            buffer.put((byte)(temp[i3] >> 24 & 255));
        }

        this.uploadPixels(buffer);
    }

    @Override
    public int getTextureWidth()
    {
        // For a solid tile the spans swap roles, with spanY giving the width; the float spans are
        // truncated to int.
        return this.tile != null ? (this.tile.solid ? (int)this.tile.spanY : (int)this.tile.spanX) : this.width;
    }

    @Override
    public int getTextureHeight()
    {
        return this.tile != null ? (this.tile.solid ? (int)this.tile.spanX : (int)this.tile.spanY) : this.height;
    }

    @Override
    public int getWidth()
    {
        return getTextureWidth();
    }

    @Override
    public int getPaddedHeight()
    {
        return this.paddedHeight;
    }
}
