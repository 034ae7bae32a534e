package unnamed;

import java.util.Vector;

/**
 * OpenGL implementation of RenderContext; several overrides map their generic names onto unrelated
 * GL state, so go by the GL call each one makes rather than by the method name.
 */
public class GlRenderContext extends RenderContext
{
    GLInterface gl;
    int currentProgram;
    DrawState currentTarget;
    public static int drawCalls = 0;
    FloatData matrixBuffer2;
    IntData intBuffer;

    @Override
    public void fillRect(int x, int y, int i, int i0)
    {
        // This sets the GL viewport, not a filled rectangle; the four arguments are x, y, width
        // and height.
        gl.setViewport(x, y, i, i0);
    }

    @Override
    public void beginFrame()
    {

        // Only flushes queued GL commands; nothing is cleared or reset at frame start.
        gl.flush();
    }

    @Override
    public void setLineWidth(byte func)
    {
        // Despite its name this selects the depth comparison function; codes 0 to 7 map to GL
        // depth functions and any other value leaves the current function unchanged.
        switch (func)
        {
            case 0:
                gl.setDepthFunc(519);
                break;
            case 1:
                gl.setDepthFunc(512);
                break;
            case 2:
                gl.setDepthFunc(513);
                break;
            case 3:
                gl.setDepthFunc(515);
                break;
            case 4:
                gl.setDepthFunc(514);
                break;
            case 5:
                gl.setDepthFunc(518);
                break;
            case 6:
                gl.setDepthFunc(516);
                break;
            case 7:
                gl.setDepthFunc(517);
                break;
        }
    }

    @Override
    public void setStrokeCap(byte wrapS, byte wrapT)
    {
        // Sets the wrap mode of the currently bound 2D texture for S and T independently; codes 0,
        // 1 and 2 select repeat, clamp-to-edge and mirrored repeat, and other codes leave that
        // axis unchanged.
        switch (wrapS)
        {
            case 0:
                gl.setTexParameter(3553, 10242, 10497);
                break;
            case 1:
                gl.setTexParameter(3553, 10242, 33071);
                break;
            case 2:
                gl.setTexParameter(3553, 10242, 33648);
                break;
        }
        switch (wrapT)
        {
            case 0:
                gl.setTexParameter(3553, 10243, 10497);
                break;
            case 1:
                gl.setTexParameter(3553, 10243, 33071);
                break;
            case 2:
                gl.setTexParameter(3553, 10243, 33648);
                break;
        }
    }

    @Override
    public void setPointSize(float size)
    {
        gl.setPointSize(size);
    }
    /**
     * Cache of the last texture id bound here; -1 means none, so the first bind always reaches GL.
     */
    public int boundTexture = -1;
    @Override
    public void setDepthTest(boolean enable)
    {
        if (enable)
            gl.enable(2929);
        else
            gl.disable(2929);
    }

    @Override
    public void drawImage(Texture texture)
    {
        // Tiled textures bind their tileset's texture, so every tile of one tileset shares a
        // single GL bind; the cache skips redundant binds, and a null texture leaves the binding
        // as it is.
        GlTexture glTexture = (GlTexture) texture;
        if (glTexture != null)
        {
            if (glTexture.tile != null)
            {
                int textureId = ((GlTexture) glTexture.tile.tileset.texture).textureId;
                if (boundTexture != textureId)
                {
                    gl.bindTexture(3553, textureId);
                    boundTexture = textureId;
                }
            }
            else
            {
                int textureId = glTexture.textureId;
                if (boundTexture != textureId)
                {
                    gl.bindTexture(3553, textureId);
                    boundTexture = textureId;
                }
            }
        }
    }

    public GlRenderContext(GLInterface gl)
    {
        super();
        matrixBuffer2 = GraphicsContext.newFloatData(16);
        this.gl = gl;
        intBuffer = GraphicsContext.newIntData(1);
    }

    @Override
    public void setShader(DrawState target)
    {
        // Redundant target switches are skipped; passing null returns to the default framebuffer
        // (id 0).
        if (currentTarget != target)
        {

            if (target == null)
            {
                currentTarget = null;
                gl.bindFramebuffer(36160, 0);
            }
            else
            {
                Framebuffer framebuffer = (Framebuffer) target;
                // Framebuffer and renderbuffers are created lazily on first use
                if (framebuffer.framebufferId == -1)
                {
                    intBuffer.clear2();
                    gl.generateFramebuffers(intBuffer);
                    framebuffer.framebufferId = intBuffer.get(0);
                }
                int newID = framebuffer.framebufferId;

                gl.bindFramebuffer(36160, newID);

                // Attachment storage is (re)allocated only while inUse is set, and the flag is
                // cleared at the end, so a size change needs inUse set again before the next bind.
                if (framebuffer.inUse)
                {
                    boolean needsAttachment2 = false;
                    int format;
                    switch (framebuffer.getDstFactor())
                    {
                        case 0:
                            format = 6402;
                            break;
                        case 1:
                            format = 33189;
                            break;
                        default:
                            format = 33189;
                    }
                    int colorAttachment = framebuffer.colorAttachment.x;
                    // A renderbuffer is generated once per attachment; the renderbuffer is
                    // attached to the framebuffer only on the call that generated it, while
                    // storage is reallocated on every inUse pass.
                    if (colorAttachment == -1)
                    {
                        intBuffer.clear2();
                        gl.generateRenderbuffers(intBuffer);
                        colorAttachment = intBuffer.get(0);
                        framebuffer.colorAttachment.x = colorAttachment;
                        needsAttachment2 = true;
                    }

                    gl.bindRenderbuffer(36161, colorAttachment);

                    gl.renderbufferStorage(36161, format, framebuffer.getTileX(), framebuffer.getTileY());
                    if (needsAttachment2)
                    {
                        gl.framebufferRenderbuffer(36160, 36096, 36161, colorAttachment);
                        needsAttachment2 = false;
                    }
                    int depthAttachment = framebuffer.depthAttachment.x;
                    if (depthAttachment == -1)
                    {
                        intBuffer.clear2();
                        gl.generateRenderbuffers(intBuffer);
                        depthAttachment = intBuffer.get(0);
                        framebuffer.depthAttachment.x = depthAttachment;
                        needsAttachment2 = true;
                    }

                    gl.bindRenderbuffer(36161, depthAttachment);
                    switch (framebuffer.getSrcFactor())
                    {
                        case 0:
                            format = 6408;
                            break;
                        default:
                            format = 33189;
                    }
                    // When a region texture exists it becomes the colour attachment and the second
                    // renderbuffer gets no storage.
                    if (framebuffer.getRegion() != null)
                    {
                        gl.framebufferTexture2D(36160, 36064, 3553, ((GlTexture) framebuffer.getRegion()).textureId, 0);
                    }
                    else
                    {
                        gl.renderbufferStorage(36161, format, framebuffer.getTileX(), framebuffer.getTileY());
                        if (needsAttachment2)
                        {
                            gl.framebufferRenderbuffer(36160, 36064, 36161, depthAttachment);
                        }
                    }
                    framebuffer.inUse = false;
                }
                currentTarget = target;
            }
        }
    }

    @Override
    public void setAntialias(boolean enable)
    {
        // Enables blending regardless of the argument; nothing here ever disables it.
        gl.enable(3042);
    }

    @Override
    public void drawTexturedQuad(int x, int y, int x1, int y1, int x2, int y2, int x3)
    {

    }

    @Override
    public void setCulling(boolean enable)
    {
        // Despite the name this toggles depth-buffer writes, not face culling.
        if (enable)
            gl.setDepthMask(true);
        else
            gl.setDepthMask(false);
    }
    /**
     * Passes the listed GL blend-factor constants through unchanged; any other value, including
     * 772 which is not listed, becomes 1.
     */
    public int blendFactor(int l)
    {
        int factor = 1;

        switch (l)
        {
            case 0:
                factor = 0;
                break;
            case 768:
                factor = 768;
                break;
            case 769:
                factor = 769;
                break;
            case 770:
                factor = 770;
                break;
            case 771:
                factor = 771;
                break;
            case 773:
                factor = 773;
                break;
            case 774:
                factor = 774;
                break;
            case 775:
                factor = 775;
                break;
        }

        return factor;
    }
    public float lineWidth = 1.0f;
    @Override
    public void drawLine(int dr, int gb, int width, int a)
    {
        int srcRGB = blendFactor(dr);
        int dstRGB = blendFactor(gb);
        int srcAlpha = blendFactor(width);
        int dstAlpha = blendFactor(a);

        // Argument order matters: the second and fourth parameters go first to
        // setBlendFuncSeparate, ahead of the first and third.
        gl.setBlendFuncSeparate(dstRGB, dstAlpha, srcRGB, srcAlpha);
    }

    @Override
    public void setLineJoin(byte mode)
    {
        // This controls face culling with back faces culled; mode 1 and mode 2 differ only in
        // which winding counts as front, and mode 0 turns culling off.
        switch (mode)
        {
            case 0:
                gl.disable(2884);
                break;
            case 1:
                gl.enable(2884);
                gl.setFrontFace(2305);
                gl.setCullFace(1029);
                break;
            case 2:
                gl.enable(2884);
                gl.setFrontFace(2304);
                gl.setCullFace(1029);
        }
    }

    @Override
    public void setLineDash(byte srcRGB, byte srcAlpha)
    {
        // Unknown codes keep the default equation for that channel.
        int rgbEquation = 32774;
        switch (srcRGB)
        {
            case 0:
                rgbEquation = 32774;
                break;
            case 1:
                rgbEquation = 32778;
                break;
            case 2:
                rgbEquation = 32779;
        }
        int alphaEquation = 32774;
        switch (srcAlpha)
        {
            case 0:
                alphaEquation = 32774;
                break;
            case 1:
                alphaEquation = 32778;
                break;
            case 2:
                alphaEquation = 32779;
        }
        gl.setBlendEquation(rgbEquation, alphaEquation);
    }

    @Override
    public void beginPass()
    {
        // Clears only the depth buffer.
        gl.clear(256);
    }

    @Override
    public void endPass()
    {
        // Clears colour with the current colour, then resets the colour to -1, which is all bits
        // set and so opaque white in ARGB.
        float[] components = getColorComponents();
        gl.setColor(components[0], components[1], components[2], components[3]);
        gl.clear(16384);

        setColor(-1);
    }

    @Override
    protected void applyClip()
    {
        gl.setScissorRect((int) clipRect.x, (int) clipRect.y, (int) clipRect.width, (int) clipRect.height);
    }



    @Override
    public void drawPolygon(int x, int y, int width, int height, int start, int duration, int dir)
    {
    }

    @Override
    public void fillPolygon(int x, int y, int width, int height, int start, int duration, int dir)
    {
    }

    @Override
    public void drawArc(int x, int y, int width, int height, int start, int duration, int dir)
    {
    }

    @Override
    public void drawShape(Renderable offsetParent)
    {
        // Meshes with zero vertices are skipped entirely, so nothing is bound for them.
        if (offsetParent.getMesh().getCount() != 0)
        {

                Texture texture = offsetParent.getTexture();
                if (texture != null)
                {

                    drawImage(texture);
                    // For a tile, the region uniform carries its centre and half extents, swapped
                    // when solid; enabled renderables use the full 0..1 region instead and are
                    // counted in drawCalls.
                    if (texture.tile != null)
                    {
                        if(offsetParent.isEnabled()){

                            GlRenderContext.drawCalls++;
                            SharedRenderState.fullRegion.set(0,0,1,1);
                        }
                        else
                            SharedRenderState.fullRegion.set(texture.tile.centerX, texture.tile.centerY, texture.tile.solid ? texture.tile.halfHeight : texture.tile.halfWidth, texture.tile.solid ? texture.tile.halfWidth : texture.tile.halfHeight);
                    }else
                        SharedRenderState.fullRegion.set(0,0,1,1);
                }

            ShaderProgram2 shaderProgram = (ShaderProgram2) offsetParent.getShader().getProgram();
            // The current program is cached so useProgram is only issued on change; this assumes
            // nothing else changes the program behind this context.
            if (shaderProgram.program != currentProgram)
            {
                currentProgram = shaderProgram.program;
                gl.useProgram(currentProgram);
            }
            // Unbinds any array buffer before attributes are set up.
            gl.bindBuffer(34962, 0);
            Vector attributes = shaderProgram.attributes;
            for (int i = 0; i < attributes.size(); i++)
            {
                ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(i);
                offsetParent.getMesh().enableAttribute(attribute);
            }
            Vector uniforms = shaderProgram.uniforms;
            for (int i = 0; i < uniforms.size(); i++)
            {
                NamedUniform uniform = (NamedUniform) uniforms.get(i);
                switch (uniform.type)
                {
                    case 0:
                        SharedRenderState.unitVector.transform(offsetParent.getOffset(), SharedRenderState.zeroVector);
                        matrixBuffer2.reset();
                        matrixBuffer2.loadMatrix(SharedRenderState.zeroVector);
                        matrixBuffer2.flip();
                        gl.setMatrix(uniform.location, false, matrixBuffer2);
                        break;

                    case 2:
                        // ARGB colour unpacked into 0..1 components
                        int cr = offsetParent.getLayer();
                        // 0.003921569 is 1/255, so for example a channel value of 255 becomes 1.0
                        // and 128 becomes about 0.502.
                        gl.setUniform4f(uniform.location, (float) ((cr >> 16) & 0xFF) * 0.003921569F, (float) ((cr >> 8) & 0xFF) * 0.003921569F, (float) (cr & 0xFF) * 0.003921569F, (float) ((cr >> 24) & 0xFF) * 0.003921569F);
                        break;
                    case 3:
                        Vector4f region = SharedRenderState.fullRegion;
                        gl.setUniform4f(uniform.location, region.x, region.y, region.z, region.w);
                        break;
                }
            }
                // Priority 0 draws GL_LINES and priority 1 draws triangles, indexed with 16-bit
                // indices when the mesh type is 4; any other priority draws nothing.
                switch (offsetParent.priority)
                {
                    case 0:
                        gl.drawArrays(1, 0, offsetParent.getMesh().getCount());
                        break;
                    case 1:
                        if (offsetParent.getMesh().type == 4)
                        {
                            IndexedMesh indexedMesh = (IndexedMesh) offsetParent.getMesh();
                            gl.drawElements(4, 5123, indexedMesh.indexBuffer);
                        }
                        else
                            gl.drawArrays(4, 0, offsetParent.getMesh().getCount());
                        break;
                }
                int i = 0;
                for (; i < attributes.size(); i++)
                {
                    ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(i);
                    offsetParent.getMesh().disableAttribute(attribute);
                }
        }
    }
    @Override
    public void drawVertices(Vertex[] vertices, int i, int pos)
    {


            Renderable offsetParent = vertices[i].getTransformBounds();
            if (offsetParent.getMesh().getCount() != 0)
            {

                Texture texture = offsetParent.getTexture();
                if (texture != null)
                {

                    drawImage(texture);
                    if (texture.tile != null)
                    {
                        if(offsetParent.isEnabled()){

                            GlRenderContext.drawCalls++;
                            SharedRenderState.fullRegion.set(0,0,1,1);
                        }
                        else
                        SharedRenderState.fullRegion.set(texture.tile.centerX, texture.tile.centerY, texture.tile.solid ? texture.tile.halfHeight : texture.tile.halfWidth, texture.tile.solid ? texture.tile.halfWidth : texture.tile.halfHeight);
                    }else
                        SharedRenderState.fullRegion.set(0,0,1,1);
                }

                ShaderProgram2 shaderProgram = (ShaderProgram2) offsetParent.getShader().getProgram();
                if (shaderProgram.program != currentProgram)
                {
                    currentProgram = shaderProgram.program;
                    gl.useProgram(currentProgram);
                }
                gl.bindBuffer(34962, 0);
                Vector attributes = shaderProgram.attributes;
                for (int attribs = 0; attribs < attributes.size(); attribs++)
                {
                    ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(attribs);
                    offsetParent.getMesh().enableAttribute(attribute);
                }
                // The colour uniform is only re-sent when it changes, the region only once per batch
                boolean setRegion = false;
                // Each item gets its own matrix and draw call within the shared setup.
                for(;i<pos;i++){
                    offsetParent = vertices[i].getTransformBounds();
                Vector uniforms = shaderProgram.uniforms;
                for (int uniformIndex = 0; uniformIndex < uniforms.size(); uniformIndex++)
                {
                    NamedUniform uniform = (NamedUniform) uniforms.get(uniformIndex);
                    switch (uniform.type)
                    {
                        case 0:
                            SharedRenderState.unitVector.transform(offsetParent.getOffset(), SharedRenderState.zeroVector);
                            matrixBuffer2.reset();
                            matrixBuffer2.loadMatrix(SharedRenderState.zeroVector);
                            matrixBuffer2.flip();
                            gl.setMatrix(uniform.location, false, matrixBuffer2);
                            break;

                        case 2:
                            int cr = offsetParent.getLayer();
                            // clearColor is static, so the colour-change check persists across
                            // batches and frames; it is updated only here, in the batched path.
                            if(cr!=SharedRenderState.clearColor) {
                                gl.setUniform4f(uniform.location, (float) ((cr >> 16) & 0xFF) * 0.003921569F, (float) ((cr >> 8) & 0xFF) * 0.003921569F, (float) (cr & 0xFF) * 0.003921569F, (float) ((cr >> 24) & 0xFF) * 0.003921569F);
                                SharedRenderState.clearColor = cr;
                            }
                            break;
                        case 3:
                            if(!setRegion)
                            {
                                setRegion = true;
                            Vector4f region = SharedRenderState.fullRegion;
                            gl.setUniform4f(uniform.location, region.x, region.y, region.z, region.w);
                            }
                            break;
                    }
                }
                switch (offsetParent.priority)
                {
                    case 0:
                        gl.drawArrays(1, 0, offsetParent.getMesh().getCount());
                        break;
                    case 1:
                        if (offsetParent.getMesh().type == 4)
                        {
                            IndexedMesh indexedMesh = (IndexedMesh) offsetParent.getMesh();
                            gl.drawElements(4, 5123, indexedMesh.indexBuffer);
                        }
                        else
                            gl.drawArrays(4, 0, offsetParent.getMesh().getCount());
                        break;
                }
            }
                // Attributes are disabled through the last item's mesh.
                int i2 = 0;
                for (; i2 < attributes.size(); i2++)
                {
                    ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(i2);
                    offsetParent.getMesh().disableAttribute(attribute);
                }
            }
        }
    }
