package unnamed;

import java.util.Vector;

/**
 * A GL 2D texture; textureId stays -1 until pixels are first uploaded.
 */
public class GlTexture extends Texture
{
    /**
     * Registry of every texture given pixels through setPixels, each added only once.
     */
    public static Vector allTextures = new Vector();
    public int width;
    public int height;
    public int paddedHeight;
    GLInterface gl;
    public int textureId;

    public GlTexture(GLInterface gl)
    {

        this.textureId = -1;
        this.gl = gl;
    }

    public void uploadSubImage(int x, int y, int w, int h, DataBuffer buffer)
    {
        // Binds through the render context so its bound-texture cache stays in step with GL.
        RenderContext.getInstance().drawImage(this);
        this.gl.drawIndexed(3553, 0, x, y, w, h, 6408, 5121, buffer);
    }

    /**
     * The first call generates the GL texture name; later calls upload into the same one.
     */
    public void uploadPixels(ByteData pixels)
    {
        if (this.textureId == -1)
        {
            IntData buffer = GraphicsContext.newIntData(1);
            this.gl.bindTexture(buffer);
            buffer.rewind();
            this.textureId = buffer.getNext();
        }
        // Binds through the render context so its bound-texture cache stays in step with GL.
        RenderContext.getInstance().drawImage(this);
        this.gl.setPixelStore(3553, 10241, 9728.0F);
        this.gl.setPixelStore(3553, 10240, 9729.0F);
        pixels.setPosition(0);
        this.gl.setPixelStore(3553, 10242, 33071.0F);
        this.gl.setPixelStore(3553, 10243, 33071.0F);
        // These later linear filter settings override the nearest filter set above, so sampling
        // ends up linear on both the min and mag filter.
        this.gl.setPixelStore(3553, 10240, 9729.0F);
        this.gl.setPixelStore(3553, 10241, 9729.0F);
        this.gl.drawElementsFull(3553, 0, 6408, width, height, 0, 6408, 5121, pixels);
    }

    public void uploadPixelsToLevel(ByteData pixels, int level)
    {
        if (this.textureId == -1)
        {
            IntData buffer = GraphicsContext.newIntData(1);
            this.gl.bindTexture(buffer);
            buffer.rewind();
            this.textureId = buffer.getNext();
        }
        RenderContext.getInstance().drawImage(this);
        this.gl.setPixelStore(3553, 10241, 9728.0F);
        this.gl.setPixelStore(3553, 10240, 9729.0F);
        pixels.setPosition(0);
        this.gl.setPixelStore(3553, 10242, 33071.0F);
        this.gl.setPixelStore(3553, 10243, 33071.0F);
        this.gl.setPixelStore(3553, 10240, 9729.0F);
        this.gl.setPixelStore(3553, 10241, 9729.0F);
        this.gl.drawElements(3553, 0, level, getWidth(), getPaddedHeight(), 0, pixels.remaining(), pixels);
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
        // Height and padded height are equal here, so no padding rows are added.
        this.width = w;
        this.height = h;
        this.paddedHeight = h;
        setFormat((byte)0);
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
        // Tile dimensions are swapped when the tile is solid, matching the swapped half extents
        // used when drawing.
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
