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
        gl.setScissorRect(x, y, i, i0);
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
                gl.setActiveTexture(519);
                break;
            case 1:
                gl.setActiveTexture(512);
                break;
            case 2:
                gl.setActiveTexture(513);
                break;
            case 3:
                gl.setActiveTexture(515);
                break;
            case 4:
                gl.setActiveTexture(514);
                break;
            case 5:
                gl.setActiveTexture(518);
                break;
            case 6:
                gl.setActiveTexture(516);
                break;
            case 7:
                gl.setActiveTexture(517);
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
                gl.setIntTriple(3553, 10242, 10497);
                break;
            case 1:
                gl.setIntTriple(3553, 10242, 33071);
                break;
            case 2:
                gl.setIntTriple(3553, 10242, 33648);
                break;
        }
        switch (wrapT)
        {
            case 0:
                gl.setIntTriple(3553, 10243, 10497);
                break;
            case 1:
                gl.setIntTriple(3553, 10243, 33071);
                break;
            case 2:
                gl.setIntTriple(3553, 10243, 33648);
                break;
        }
    }

    @Override
    public void setPointSize(float size)
    {
        // GLES2 has no point size call; a shader sets gl_PointSize.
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
                int textureId = ((GlTexture) glTexture.tile.tileset.image).textureId;
                if (boundTexture != textureId)
                {
                    gl.setTexParameter(3553, textureId);
                    boundTexture = textureId;
                }
            }
            else
            {
                int textureId = glTexture.textureId;
                if (boundTexture != textureId)
                {
                    gl.setTexParameter(3553, textureId);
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
                gl.linkAttrib(36160, 0);
            }
            else
            {
                Framebuffer framebuffer = (Framebuffer) target;
                // Framebuffer and renderbuffers are created lazily on first use
                if (framebuffer.framebufferId == -1)
                {
                    intBuffer.clear();
                    gl.setMatrixData(intBuffer);
                    framebuffer.framebufferId = intBuffer.get(0);
                }
                int newID = framebuffer.framebufferId;

                gl.linkAttrib(36160, newID);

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
                        intBuffer.clear();
                        gl.uploadBuffer(intBuffer);
                        colorAttachment = intBuffer.get(0);
                        framebuffer.colorAttachment.x = colorAttachment;
                        needsAttachment2 = true;
                    }

                    gl.setUniformInt(36161, colorAttachment);

                    gl.setViewport(36161, format, framebuffer.getTileX(), framebuffer.getTileY());
                    if (needsAttachment2)
                    {
                        gl.setIntQuad(36160, 36096, 36161, colorAttachment);
                        needsAttachment2 = false;
                    }
                    int depthAttachment = framebuffer.depthAttachment.x;
                    if (depthAttachment == -1)
                    {
                        intBuffer.clear();
                        gl.uploadBuffer(intBuffer);
                        depthAttachment = intBuffer.get(0);
                        framebuffer.depthAttachment.x = depthAttachment;
                        needsAttachment2 = true;
                    }

                    gl.setUniformInt(36161, depthAttachment);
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
                        gl.setViewport(36161, format, framebuffer.getTileX(), framebuffer.getTileY());
                        if (needsAttachment2)
                        {
                            gl.setIntQuad(36160, 36064, 36161, depthAttachment);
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

    /**
     * Outlines a rectangle with rounded corners; each corner is a quarter of an ellipse of
     * arcWidth by arcHeight.
     */
    @Override
    public void drawTexturedQuad(int x, int y, int width, int height, int arcWidth, int arcHeight, int color)
    {
        addRoundRect(x, y, width, height, arcWidth, arcHeight);
        strokeArc(true, color);
    }

    @Override
    public void setCulling(boolean enable)
    {
        // Despite the name this toggles depth-buffer writes, not face culling.
        if (enable)
            gl.setDepthTest(true);
        else
            gl.setDepthTest(false);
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
        gl.clearColor(dstRGB, dstAlpha, srcRGB, srcAlpha);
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
                gl.setDepthFunc(2305);
                gl.setBlendFunc(1029);
                break;
            case 2:
                gl.enable(2884);
                gl.setDepthFunc(2304);
                gl.setBlendFunc(1029);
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
        gl.bindAttrib(rgbEquation, alphaEquation);
    }

    @Override
    public void beginPass()
    {
        // Clears only the depth buffer.
        gl.setCullFace(256);
    }

    @Override
    public void endPass()
    {
        // Clears colour with the current colour, then resets the colour to -1, which is all bits
        // set and so opaque white in ARGB.
        float[] components = getColorComponents();
        gl.setColor(components[0], components[1], components[2], components[3]);
        gl.setCullFace(16384);

        setColor(-1);
    }

    @Override
    protected void applyClip()
    {
        gl.setBlendRect((int) clipRect.x, (int) clipRect.y, (int) clipRect.width, (int) clipRect.height);
    }



    /**
     * Fills a rectangle with rounded corners, as drawTexturedQuad outlines it.
     */
    @Override
    public void drawPolygon(int x, int y, int width, int height, int arcWidth, int arcHeight, int color)
    {
        addRoundRect(x, y, width, height, arcWidth, arcHeight);
        fillArc(x + width / 2.0f, y + height / 2.0f, true, color);
    }

    /**
     * Outlines the arc of the ellipse inside the box from start through start + duration degrees.
     */
    @Override
    public void fillPolygon(int x, int y, int width, int height, int start, int duration, int color)
    {
        addArc(x, y, width, height, start, duration);
        strokeArc(false, color);
    }

    /**
     * Fills the sector of the ellipse inside the box from start through start + duration degrees.
     */
    @Override
    public void drawArc(int x, int y, int width, int height, int start, int duration, int color)
    {
        addArc(x, y, width, height, start, duration);
        fillArc(x + width / 2.0f, y + height / 2.0f, false, color);
    }

    /**
     * Outline points (x, y pairs) collected by addArc for the shape being drawn.
     */
    float[] arcPoints = new float[256];
    int arcLength = 0;

    /**
     * Appends points on the ellipse inside the box, one per 10 degrees. 0 degrees points right
     * and positive angles turn upwards on screen.
     */
    private void addArc(float x, float y, float width, float height, int start, int sweep)
    {
        int steps = Math.max(1, Math.abs(sweep) / 10);
        if (arcLength + steps * 2 + 2 > arcPoints.length)
        {
            float[] points = new float[(arcLength + steps * 2 + 2) * 2];
            System.arraycopy(arcPoints, 0, points, 0, arcLength);
            arcPoints = points;
        }
        for (int i = 0; i <= steps; i++)
        {
            double angle = Math.toRadians(start + (double) sweep * i / steps);
            arcPoints[arcLength++] = x + width / 2 + (float) Math.cos(angle) * width / 2;
            arcPoints[arcLength++] = y + height / 2 - (float) Math.sin(angle) * height / 2;
        }
    }

    private void addRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        arcWidth = Math.min(arcWidth, width);
        arcHeight = Math.min(arcHeight, height);
        addArc(x + width - arcWidth, y, arcWidth, arcHeight, 0, 90);
        addArc(x, y, arcWidth, arcHeight, 90, 90);
        addArc(x, y + height - arcHeight, arcWidth, arcHeight, 180, 90);
        addArc(x + width - arcWidth, y + height - arcHeight, arcWidth, arcHeight, 270, 90);
    }

    /**
     * A fan of triangles from the centre through the collected points.
     */
    private void fillArc(float centerX, float centerY, boolean closed, int color)
    {
        for (int i = 2; i < arcLength; i += 2)
        {
            drawColoredQuad(centerX, 0, centerY, arcPoints[i - 2], 0, arcPoints[i - 1], arcPoints[i], 0, arcPoints[i + 1], color);
        }
        if (closed)
        {
            drawColoredQuad(centerX, 0, centerY, arcPoints[arcLength - 2], 0, arcPoints[arcLength - 1], arcPoints[0], 0, arcPoints[1], color);
        }
        arcLength = 0;
    }

    /**
     * Lines through the collected points.
     */
    private void strokeArc(boolean closed, int color)
    {
        for (int i = 2; i < arcLength; i += 2)
        {
            drawGradientRect((int) arcPoints[i - 2], 0, (int) arcPoints[i - 1], (int) arcPoints[i], 0, (int) arcPoints[i + 1], color);
        }
        if (closed)
        {
            drawGradientRect((int) arcPoints[arcLength - 2], 0, (int) arcPoints[arcLength - 1], (int) arcPoints[0], 0, (int) arcPoints[1], color);
        }
        arcLength = 0;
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
                            UniformNames.fullRegion.set(0,0,1,1);
                        }
                        else
                            UniformNames.fullRegion.set(texture.tile.centerX, texture.tile.centerY, texture.tile.solid ? texture.tile.halfHeight : texture.tile.halfWidth, texture.tile.solid ? texture.tile.halfWidth : texture.tile.halfHeight);
                    }else
                        UniformNames.fullRegion.set(0,0,1,1);
                }

            ShaderProgram2 shaderProgram = (ShaderProgram2) offsetParent.getShader().getShader();
            // The current program is cached so useProgram is only issued on change; this assumes
            // nothing else changes the program behind this context.
            if (shaderProgram.program != currentProgram)
            {
                currentProgram = shaderProgram.program;
                gl.validateProgram(currentProgram);
            }
            // Unbinds any array buffer before attributes are set up.
            gl.setIntPair(34962, 0);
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
                        UniformNames.unitVector.multiply(offsetParent.getOffset(), UniformNames.zeroVector);
                        matrixBuffer2.reset();
                        matrixBuffer2.loadMatrix(UniformNames.zeroVector);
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
                        Vector4f region = UniformNames.fullRegion;
                        gl.setUniform4f(uniform.location, region.x, region.y, region.z, region.w);
                        break;
                }
            }
                // Priority 0 draws GL_LINES and priority 1 draws triangles, indexed with 16-bit
                // indices when the mesh type is 4; any other priority draws nothing.
                switch (offsetParent.priority)
                {
                    case 0:
                        gl.bindFramebuffer(1, 0, offsetParent.getMesh().getCount());
                        break;
                    case 1:
                        if (offsetParent.getMesh().type == 4)
                        {
                            IndexedMesh indexedMesh = (IndexedMesh) offsetParent.getMesh();
                            gl.drawArrays(4, 5123, indexedMesh.indexBuffer);
                        }
                        else
                            gl.bindFramebuffer(4, 0, offsetParent.getMesh().getCount());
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
    public void drawVertices(SceneObject[] vertices, int i, int pos)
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
                            UniformNames.fullRegion.set(0,0,1,1);
                        }
                        else
                        UniformNames.fullRegion.set(texture.tile.centerX, texture.tile.centerY, texture.tile.solid ? texture.tile.halfHeight : texture.tile.halfWidth, texture.tile.solid ? texture.tile.halfWidth : texture.tile.halfHeight);
                    }else
                        UniformNames.fullRegion.set(0,0,1,1);
                }

                ShaderProgram2 shaderProgram = (ShaderProgram2) offsetParent.getShader().getShader();
                if (shaderProgram.program != currentProgram)
                {
                    currentProgram = shaderProgram.program;
                    gl.validateProgram(currentProgram);
                }
                gl.setIntPair(34962, 0);
                Vector attributes = shaderProgram.attributes;
                for (int attribs = 0; attribs < attributes.size(); attribs++)
                {
                    ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(attribs);
                    offsetParent.getMesh().enableAttribute(attribute);
                }
                // The colour uniform is sent for the batch's first item and then only when it
                // changes, the region only once per batch
                boolean setRegion = false;
                boolean setColor = false;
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
                            UniformNames.unitVector.multiply(offsetParent.getOffset(), UniformNames.zeroVector);
                            matrixBuffer2.reset();
                            matrixBuffer2.loadMatrix(UniformNames.zeroVector);
                            matrixBuffer2.flip();
                            gl.setMatrix(uniform.location, false, matrixBuffer2);
                            break;

                        case 2:
                            int cr = offsetParent.getLayer();
                            // clearColor is the colour last sent in this batch; before it, another
                            // program or drawShape may have left any colour in the uniform.
                            if(!setColor || cr!=UniformNames.clearColor) {
                                gl.setUniform4f(uniform.location, (float) ((cr >> 16) & 0xFF) * 0.003921569F, (float) ((cr >> 8) & 0xFF) * 0.003921569F, (float) (cr & 0xFF) * 0.003921569F, (float) ((cr >> 24) & 0xFF) * 0.003921569F);
                                UniformNames.clearColor = cr;
                                setColor = true;
                            }
                            break;
                        case 3:
                            if(!setRegion)
                            {
                                setRegion = true;
                            Vector4f region = UniformNames.fullRegion;
                            gl.setUniform4f(uniform.location, region.x, region.y, region.z, region.w);
                            }
                            break;
                    }
                }
                switch (offsetParent.priority)
                {
                    case 0:
                        gl.bindFramebuffer(1, 0, offsetParent.getMesh().getCount());
                        break;
                    case 1:
                        if (offsetParent.getMesh().type == 4)
                        {
                            IndexedMesh indexedMesh = (IndexedMesh) offsetParent.getMesh();
                            gl.drawArrays(4, 5123, indexedMesh.indexBuffer);
                        }
                        else
                            gl.bindFramebuffer(4, 0, offsetParent.getMesh().getCount());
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
