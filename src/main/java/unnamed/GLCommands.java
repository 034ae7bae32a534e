package unnamed;

public interface GLCommands {
    void setCullFace(int face);
    /**
     * Takes one factor only, unlike the two-factor form in standard GL.
     */
    void setBlendFunc(int sFactor);
    void setDepthFunc(int depthFunc);
    void disable(int depthTest);
    void enable(int depthTest);
    void setTexParameter(int textureType,int paramName);
    void setBlendRect(int sx,int sy,int sh,int sw);
    void bindTexture(IntData tex);
    void setActiveTexture(int textureUnit);
    void setScissorRect(int x,int y,int h, int w);
    /**
     * The three draw variants differ in their location arguments; the call order follows the
     * implementation.
     */
    void drawIndexed(int elementCount,int type,int pointer,int maxCount ,int mode,int location, int location2, int glFillType, DataBuffer buf);
    void drawElements(int elementCount,int type,int pointer,int maxCount ,int mode,int location, int glFillType, DataBuffer buf);
    void drawElementsFull(int elementCount,int type,int pointer,int maxCount ,int mode,int location, int location2, int glFillType, DataBuffer buf);
    void drawArrays(int location, int face, DataBuffer data);
    /**
     * The first argument names the framebuffer target.
     */
    void bindFramebuffer(int GL_FRAMEBUFFER, int framebuffer, int flags);
    void flush();
    void setColor(float r,float g,float b,float a);
    void setLineWidth(float f);
    void setDepthTest(boolean b);
    void setPixelStore(int pname,int param,float val);
}
