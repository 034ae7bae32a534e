package unnamed;

public interface GLCommands {
    void clear(int mask);
    /**
     * Culls the given faces once GL_CULL_FACE is enabled.
     */
    void cullFace(int mode);
    void frontFace(int mode);
    void disable(int cap);
    void enable(int cap);
    void bindTexture(int target,int texture);
    void scissor(int x,int y,int width,int height);
    void genTextures(IntData textures);
    void depthFunc(int func);
    void viewport(int x,int y,int width, int height);
    /**
     * The three texture uploads take GL's arguments in GL's order.
     */
    void texSubImage2D(int target,int level,int xoffset,int yoffset ,int width,int height, int format, int type, DataBuffer pixels);
    void compressedTexImage2D(int target,int level,int internalformat,int width ,int height,int border, int imageSize, DataBuffer data);
    void texImage2D(int target,int level,int internalformat,int width ,int height,int border, int format, int type, DataBuffer pixels);
    void drawElements(int mode, int type, DataBuffer indices);
    /**
     * Draws count vertices of the enabled arrays from first on.
     */
    void drawArrays(int mode, int first, int count);
    void flush();
    void clearColor(float r,float g,float b,float a);
    void clearDepthf(float depth);
    void depthMask(boolean flag);
    void texParameterf(int target,int pname,float param);
}
