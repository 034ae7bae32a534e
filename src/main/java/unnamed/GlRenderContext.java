/*
 * Drives OpenGL through a GLInterface. Byte codes from callers become depth, cull, blend and
 * texture-wrap state. Texture and program switches are skipped when the id matches the one last
 * bound. Framebuffers and their renderbuffers are created the first time they are used as render
 * targets. Round rectangles and arcs are built as a list of outline points, then emitted as lines
 * or as a triangle fan. To draw a renderable, the code binds its texture and program, enables each
 * shader attribute on its mesh, fills the matrix, colour and region uniforms, makes one draw call
 * and disables the attributes again. drawVertices does this for a run of scene objects that share
 * the first one's setup.
 */
package unnamed;

import java.util.Vector;

import com.badlogic.gdx.graphics.GL20;

/**
 * OpenGL implementation of RenderContext.
 */
public class GlRenderContext extends RenderContext
{
    GLInterface gl;
    /**
     * Program last passed to useProgram by drawShape or drawVertices; a renderable whose program
     * equals it skips the switch.
     */
    int currentProgram;
    /**
     * Target last bound by setRenderTarget, or null for the default framebuffer; binding the same
     * target again makes no GL calls.
     */
    DrawState currentTarget;
    /**
     * Incremented in drawShape and drawVertices only for enabled renderables with a tiled texture;
     * this class never resets it.
     */
    public static int drawCalls = 0;
    /**
     * Scratch buffer for the 16 matrix floats, refilled for every matrix uniform upload.
     */
    FloatData matrixBuffer2;
    /**
     * One-int scratch buffer that receives the names from genFramebuffers and genRenderbuffers.
     */
    IntData intBuffer;

    @Override
    public void viewport(int x, int y, int width, int height)
    {
        gl.viewport(x, y, width, height);
    }

    @Override
    public void beginFrame()
    {

        gl.flush();
    }

    @Override
    public void setDepthFunc(byte func)
    {
        // Codes 0 to 7 map to GL depth functions and any other value leaves the current function
        // unchanged.
        switch (func)
        {
            case 0:
                gl.depthFunc(GL20.GL_ALWAYS);
                break;
            case 1:
                gl.depthFunc(GL20.GL_NEVER);
                break;
            case 2:
                gl.depthFunc(GL20.GL_LESS);
                break;
            case 3:
                gl.depthFunc(GL20.GL_LEQUAL);
                break;
            case 4:
                gl.depthFunc(GL20.GL_EQUAL);
                break;
            case 5:
                gl.depthFunc(GL20.GL_GEQUAL);
                break;
            case 6:
                gl.depthFunc(GL20.GL_GREATER);
                break;
            case 7:
                gl.depthFunc(GL20.GL_NOTEQUAL);
                break;
        }
    }

    @Override
    public void setTextureWrap(byte wrapS, byte wrapT)
    {
        // Both axes act on whatever texture is currently bound to GL_TEXTURE_2D, so call this
        // after bindTexture. Codes 0, 1 and 2 select repeat, clamp to edge and mirrored repeat;
        // any other code leaves that axis unchanged.
        switch (wrapS)
        {
            case 0:
                gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_REPEAT);
                break;
            case 1:
                gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_CLAMP_TO_EDGE);
                break;
            case 2:
                gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_MIRRORED_REPEAT);
                break;
        }
        switch (wrapT)
        {
            case 0:
                gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_REPEAT);
                break;
            case 1:
                gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_CLAMP_TO_EDGE);
                break;
            case 2:
                gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_MIRRORED_REPEAT);
                break;
        }
    }

    @Override
    public void setPointSize(float size)
    {
        // GLES2 has no point size call; a shader sets gl_PointSize.
    }
    /**
     * Texture id last bound through bindTexture. It starts at -1, so the first bind always reaches
     * GL.
     */
    public int boundTexture = -1;
    @Override
    public void setDepthTest(boolean enable)
    {
        if (enable)
            gl.enable(GL20.GL_DEPTH_TEST);
        else
            gl.disable(GL20.GL_DEPTH_TEST);
    }

    @Override
    public void bindTexture(Texture texture)
    {
        GlTexture glTexture = (GlTexture) texture;
        // A null texture binds nothing and leaves the previous texture bound.
        if (glTexture != null)
        {
            // A tiled texture binds the GL texture of its tileset image, so tiles from one tileset
            // share a binding and switching between them costs no GL call.
            if (glTexture.tile != null)
            {
                int textureId = ((GlTexture) glTexture.tile.tileset.image).textureId;
                if (boundTexture != textureId)
                {
                    gl.bindTexture(GL20.GL_TEXTURE_2D, textureId);
                    boundTexture = textureId;
                }
            }
            else
            {
                int textureId = glTexture.textureId;
                if (boundTexture != textureId)
                {
                    gl.bindTexture(GL20.GL_TEXTURE_2D, textureId);
                    boundTexture = textureId;
                }
            }
        }
    }

    /**
     * The scratch buffers are allocated once here and reused by every draw and every render-target
     * switch.
     */
    public GlRenderContext(GLInterface gl)
    {
        super();
        matrixBuffer2 = GraphicsContext.newFloatData(16);
        this.gl = gl;
        intBuffer = GraphicsContext.newIntData(1);
    }

    @Override
    public void setRenderTarget(DrawState target)
    {
        // Only a change of target does anything; setting the current target again does nothing
        // even if its framebuffer has inUse set.
        if (currentTarget != target)
        {

            if (target == null)
            {
                currentTarget = null;
                gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, 0);
            }
            else
            {
                Framebuffer framebuffer = (Framebuffer) target;
                // Framebuffer and renderbuffers are created lazily on first use
                if (framebuffer.framebufferId == -1)
                {
                    intBuffer.clear();
                    gl.genFramebuffers(intBuffer);
                    framebuffer.framebufferId = intBuffer.get(0);
                }
                int newID = framebuffer.framebufferId;

                gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, newID);

                // While inUse is set, renderbuffer storage is allocated at getTileX by getTileY.
                // The flag is cleared at the end, so later binds of this framebuffer only call
                // bindFramebuffer.
                if (framebuffer.inUse)
                {
                    boolean needsAttachment2 = false;
                    int format;
                    // getDstFactor 0 selects one depth format and any other value selects the
                    // second. The codes are passed straight to renderbufferStorage.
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
                    int depthRenderbuffer = framebuffer.depthRenderbuffer.x;
                    // needsAttachment2 marks a renderbuffer created during this call. Only a new
                    // renderbuffer is attached; an existing one stays attached from its first
                    // setup.
                    if (depthRenderbuffer == -1)
                    {
                        intBuffer.clear();
                        gl.genRenderbuffers(intBuffer);
                        depthRenderbuffer = intBuffer.get(0);
                        framebuffer.depthRenderbuffer.x = depthRenderbuffer;
                        needsAttachment2 = true;
                    }

                    gl.bindRenderbuffer(GL20.GL_RENDERBUFFER, depthRenderbuffer);

                    gl.renderbufferStorage(GL20.GL_RENDERBUFFER, format, framebuffer.getTileX(), framebuffer.getTileY());
                    if (needsAttachment2)
                    {
                        gl.framebufferRenderbuffer(GL20.GL_FRAMEBUFFER, GL20.GL_DEPTH_ATTACHMENT, GL20.GL_RENDERBUFFER, depthRenderbuffer);
                        // Reset so that the colour attachment below depends only on whether the
                        // colour renderbuffer is new.
                        needsAttachment2 = false;
                    }
                    int colorRenderbuffer = framebuffer.colorRenderbuffer.x;
                    if (colorRenderbuffer == -1)
                    {
                        intBuffer.clear();
                        gl.genRenderbuffers(intBuffer);
                        colorRenderbuffer = intBuffer.get(0);
                        framebuffer.colorRenderbuffer.x = colorRenderbuffer;
                        needsAttachment2 = true;
                    }

                    gl.bindRenderbuffer(GL20.GL_RENDERBUFFER, colorRenderbuffer);
                    // getSrcFactor 0 selects one colour format, and any other value selects the
                    // same format as the depth buffer's default.
                    switch (framebuffer.getSrcFactor())
                    {
                        case 0:
                            format = 6408;
                            break;
                        default:
                            format = 33189;
                    }
                    // With a region texture, that texture becomes colour attachment 0, and the
                    // colour renderbuffer gets no storage or attachment even though it is
                    // generated and bound.
                    if (framebuffer.getRegion() != null)
                    {
                        gl.framebufferTexture2D(GL20.GL_FRAMEBUFFER, GL20.GL_COLOR_ATTACHMENT0, GL20.GL_TEXTURE_2D, ((GlTexture) framebuffer.getRegion()).textureId, 0);
                    }
                    else
                    {
                        gl.renderbufferStorage(GL20.GL_RENDERBUFFER, format, framebuffer.getTileX(), framebuffer.getTileY());
                        if (needsAttachment2)
                        {
                            gl.framebufferRenderbuffer(GL20.GL_FRAMEBUFFER, GL20.GL_COLOR_ATTACHMENT0, GL20.GL_RENDERBUFFER, colorRenderbuffer);
                        }
                    }
                    framebuffer.inUse = false;
                }
                currentTarget = target;
            }
        }
    }

    @Override
    public void setBlending(boolean enable)
    {
        gl.enable(GL20.GL_BLEND);
    }

    /**
     * Outlines a rectangle with rounded corners; each corner is a quarter of an ellipse of
     * arcWidth by arcHeight.
     */
    @Override
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int color)
    {
        addRoundRect(x, y, width, height, arcWidth, arcHeight);
        strokePoints(true, color);
    }

    @Override
    public void setDepthWrite(boolean enable)
    {
        if (enable)
            gl.depthMask(true);
        else
            gl.depthMask(false);
    }
    /**
     * Returns each listed code unchanged and 1 for any other value; for example, 5 becomes 1 and
     * 770 stays 770.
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
    public void setBlendFunc(int dr, int gb, int width, int a)
    {
        // Every code passes through blendFactor first, so an unrecognised one becomes 1.
        int srcRGB = blendFactor(dr);
        int dstRGB = blendFactor(gb);
        int srcAlpha = blendFactor(width);
        int dstAlpha = blendFactor(a);

        // Argument order matters: the second and fourth parameters go first to
        // blendFuncSeparate, ahead of the first and third.
        gl.blendFuncSeparate(dstRGB, dstAlpha, srcRGB, srcAlpha);
    }

    @Override
    public void setCullMode(byte mode)
    {
        // Code 0 turns culling off. Codes 1 and 2 cull back faces, taking counterclockwise or
        // clockwise winding as the front. Other codes change nothing.
        switch (mode)
        {
            case 0:
                gl.disable(GL20.GL_CULL_FACE);
                break;
            case 1:
                gl.enable(GL20.GL_CULL_FACE);
                gl.frontFace(GL20.GL_CCW);
                gl.cullFace(GL20.GL_BACK);
                break;
            case 2:
                gl.enable(GL20.GL_CULL_FACE);
                gl.frontFace(GL20.GL_CW);
                gl.cullFace(GL20.GL_BACK);
        }
    }

    @Override
    public void setBlendEquation(byte srcRGB, byte srcAlpha)
    {
        // Codes 0, 1 and 2 pick the equation for each channel; any other code keeps the starting
        // value, which is the same as code 0's.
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
        gl.blendEquationSeparate(rgbEquation, alphaEquation);
    }

    @Override
    public void clearDepth()
    {
        gl.clear(GL20.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void clearScreen()
    {
        // Clears only the colour buffer, using the components the base class reports, and then
        // sets the colour to -1; depth is left to clearDepth.
        float[] components = getColorComponents();
        gl.clearColor(components[0], components[1], components[2], components[3]);
        gl.clear(GL20.GL_COLOR_BUFFER_BIT);

        setColor(-1);
    }

    @Override
    protected void applyClip()
    {
        // The clip values are cast to int, which drops fractions: a rectangle starting at x 10.7
        // is scissored from x 10.
        gl.scissor((int) clipRect.x, (int) clipRect.y, (int) clipRect.width, (int) clipRect.height);
    }



    /**
     * Fills a rectangle with rounded corners, as drawRoundRect outlines it.
     */
    @Override
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int color)
    {
        addRoundRect(x, y, width, height, arcWidth, arcHeight);
        // The fan centre is the middle of the box, for example (50, 30) for x 0, y 0, width 100,
        // height 60.
        fillPoints(x + width / 2.0f, y + height / 2.0f, true, color);
    }

    /**
     * Outlines the arc of the ellipse inside the box from start through start + duration degrees.
     */
    @Override
    public void drawArc(int x, int y, int width, int height, int start, int duration, int color)
    {
        addArc(x, y, width, height, start, duration);
        strokePoints(false, color);
    }

    /**
     * Fills the sector of the ellipse inside the box from start through start + duration degrees.
     */
    @Override
    public void fillArc(int x, int y, int width, int height, int start, int duration, int color)
    {
        addArc(x, y, width, height, start, duration);
        // Fanning from the ellipse centre without closing covers the sector between the two radii
        // and the arc.
        fillPoints(x + width / 2.0f, y + height / 2.0f, false, color);
    }

    /**
     * Outline points (x, y pairs) collected by addArc for the shape being drawn.
     */
    float[] arcPoints = new float[256];
    /**
     * Number of floats in use in arcPoints, two per point. strokePoints and fillPoints reset it to
     * 0 after drawing, so each shape starts from an empty list.
     */
    int arcLength = 0;

    /**
     * Appends points on the ellipse inside the box, one per 10 degrees. 0 degrees points right
     * and positive angles turn upwards on screen.
     */
    private void addArc(float x, float y, float width, float height, int start, int sweep)
    {
        // One step for each whole 10 degrees, with a minimum of 1, and both ends included. A sweep
        // of 90 gives 9 steps and 10 points; a sweep of 5 gives 1 step and 2 points.
        int steps = Math.max(1, Math.abs(sweep) / 10);
        // The arc needs steps + 1 points at 2 floats each. On overflow the array grows to twice
        // the needed total: with 250 floats used and 20 needed, the new length is 540.
        if (arcLength + steps * 2 + 2 > arcPoints.length)
        {
            float[] points = new float[(arcLength + steps * 2 + 2) * 2];
            System.arraycopy(arcPoints, 0, points, 0, arcLength);
            arcPoints = points;
        }
        for (int i = 0; i <= steps; i++)
        {
            double angle = Math.toRadians(start + (double) sweep * i / steps);
            // Each point lies on the ellipse with radii width/2 and height/2 around the box
            // centre. y is subtracted so that 90 degrees lands on the top edge; start 0 gives (x +
            // width, y + height/2).
            arcPoints[arcLength++] = x + width / 2 + (float) Math.cos(angle) * width / 2;
            arcPoints[arcLength++] = y + height / 2 - (float) Math.sin(angle) * height / 2;
        }
    }

    private void addRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        // Arc sizes are capped at the box size; at the cap the four corners meet as a full
        // ellipse.
        arcWidth = Math.min(arcWidth, width);
        arcHeight = Math.min(arcHeight, height);
        // Corners are added top-right, top-left, bottom-left, bottom-right with consecutive
        // angles, 10 points each. The segment from one arc's last point to the next arc's first
        // point forms the straight edge, and closing joins the bottom-right corner back to the
        // top-right one.
        addArc(x + width - arcWidth, y, arcWidth, arcHeight, 0, 90);
        addArc(x, y, arcWidth, arcHeight, 90, 90);
        addArc(x, y + height - arcHeight, arcWidth, arcHeight, 180, 90);
        addArc(x + width - arcWidth, y + height - arcHeight, arcWidth, arcHeight, 270, 90);
    }

    /**
     * A fan of triangles from the centre through the collected points.
     */
    private void fillPoints(float centerX, float centerY, boolean closed, int color)
    {
        // Each consecutive pair of points forms one triangle with the centre. Screen y goes into
        // the third coordinate and the second is fixed at 0, as in strokePoints.
        for (int i = 2; i < arcLength; i += 2)
        {
            fillTriangle3D(centerX, 0, centerY, arcPoints[i - 2], 0, arcPoints[i - 1], arcPoints[i], 0, arcPoints[i + 1], color);
        }
        // closed adds the triangle from the last point back to the first; the round rectangle
        // needs it and an arc sector must not get it.
        if (closed)
        {
            fillTriangle3D(centerX, 0, centerY, arcPoints[arcLength - 2], 0, arcPoints[arcLength - 1], arcPoints[0], 0, arcPoints[1], color);
        }
        arcLength = 0;
    }

    /**
     * Lines through the collected points.
     */
    private void strokePoints(boolean closed, int color)
    {
        for (int i = 2; i < arcLength; i += 2)
        {
            // Coordinates are truncated to int, so a point at 10.9 is drawn at 10.
            drawLine3D((int) arcPoints[i - 2], 0, (int) arcPoints[i - 1], (int) arcPoints[i], 0, (int) arcPoints[i + 1], color);
        }
        if (closed)
        {
            drawLine3D((int) arcPoints[arcLength - 2], 0, (int) arcPoints[arcLength - 1], (int) arcPoints[0], 0, (int) arcPoints[1], color);
        }
        arcLength = 0;
    }

    @Override
    public void drawShape(Renderable offsetParent)
    {
        // Empty meshes are skipped entirely: no texture bind, program switch or uniform upload.
        if (offsetParent.getMesh().getCount() != 0)
        {

                Texture texture = offsetParent.getTexture();
                // Without a texture, texOffset keeps the value left by the previous draw, and the
                // region uniform receives that value.
                if (texture != null)
                {

                    bindTexture(texture);
                    if (texture.tile != null)
                    {
                        // An enabled renderable with a tiled texture uses the whole texture as its
                        // region and is counted in drawCalls. Otherwise the region comes from the
                        // tile's centre and half extents, with the two half extents swapped when
                        // the tile is solid.
                        if(offsetParent.isEnabled()){

                            GlRenderContext.drawCalls++;
                            UniformNames.texOffset.set(0,0,1,1);
                        }
                        else
                            UniformNames.texOffset.set(texture.tile.centerX, texture.tile.centerY, texture.tile.solid ? texture.tile.halfHeight : texture.tile.halfWidth, texture.tile.solid ? texture.tile.halfWidth : texture.tile.halfHeight);
                    }else
                        UniformNames.texOffset.set(0,0,1,1);
                }

            GlShaderProgram shaderProgram = (GlShaderProgram) offsetParent.getShader().getShader();
            if (shaderProgram.program != currentProgram)
            {
                currentProgram = shaderProgram.program;
                gl.useProgram(currentProgram);
            }
            // Unbinds any array buffer before meshes set their attribute pointers. While a buffer
            // is bound, GL reads a pointer argument as an offset into that buffer, which would
            // misread client-side data such as IndexedMesh's byte buffer.
            gl.bindBuffer(GL20.GL_ARRAY_BUFFER, 0);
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
                // Uniform types 0, 2 and 3 are filled; any other type keeps the value already in
                // the program.
                switch (uniform.type)
                {
                    case 0:
                        // The world-view-projection matrix is viewProjection times the
                        // renderable's offset, written into the shared worldViewProjection. The
                        // scratch buffer is reset, filled and flipped so that GL reads the matrix
                        // from its start.
                        UniformNames.viewProjection.multiply(offsetParent.getOffset(), UniformNames.worldViewProjection);
                        matrixBuffer2.reset();
                        matrixBuffer2.loadMatrix(UniformNames.worldViewProjection);
                        matrixBuffer2.flip();
                        gl.uniformMatrix4fv(uniform.location, false, matrixBuffer2);
                        break;

                    case 2:
                        // ARGB colour unpacked into 0..1 components
                        int cr = offsetParent.getLayer();
                        // Each byte is scaled by about 1/255 and sent as r, g, b, a, so 0x80FF0000
                        // gives (1.0, 0, 0, about 0.502).
                        gl.setUniform4f(uniform.location, (float) ((cr >> 16) & 0xFF) * 0.003921569F, (float) ((cr >> 8) & 0xFF) * 0.003921569F, (float) (cr & 0xFF) * 0.003921569F, (float) ((cr >> 24) & 0xFF) * 0.003921569F);
                        break;
                    case 3:
                        Vector4f region = UniformNames.texOffset;
                        gl.setUniform4f(uniform.location, region.x, region.y, region.z, region.w);
                        break;
                }
            }
                // Priority 0 draws the mesh's vertex count as lines and priority 1 as triangles; a
                // mesh of type 4 instead draws through its IndexedMesh index buffer. Any other
                // priority draws nothing but still enables and disables the attributes.
                switch (offsetParent.priority)
                {
                    case 0:
                        gl.drawArrays(GL20.GL_LINES, 0, offsetParent.getMesh().getCount());
                        break;
                    case 1:
                        if (offsetParent.getMesh().type == 4)
                        {
                            IndexedMesh indexedMesh = (IndexedMesh) offsetParent.getMesh();
                            gl.drawElements(GL20.GL_TRIANGLES, GL20.GL_UNSIGNED_SHORT, indexedMesh.indexBuffer);
                        }
                        else
                            gl.drawArrays(GL20.GL_TRIANGLES, 0, offsetParent.getMesh().getCount());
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


            // Items i to pos - 1 are drawn as one batch with the first item's texture, program and
            // mesh attribute setup. Only the first item's mesh is checked for being empty.
            Renderable offsetParent = vertices[i].getTransformBounds();
            if (offsetParent.getMesh().getCount() != 0)
            {

                Texture texture = offsetParent.getTexture();
                if (texture != null)
                {

                    bindTexture(texture);
                    if (texture.tile != null)
                    {
                        if(offsetParent.isEnabled()){

                            GlRenderContext.drawCalls++;
                            UniformNames.texOffset.set(0,0,1,1);
                        }
                        else
                        UniformNames.texOffset.set(texture.tile.centerX, texture.tile.centerY, texture.tile.solid ? texture.tile.halfHeight : texture.tile.halfWidth, texture.tile.solid ? texture.tile.halfWidth : texture.tile.halfHeight);
                    }else
                        UniformNames.texOffset.set(0,0,1,1);
                }

                GlShaderProgram shaderProgram = (GlShaderProgram) offsetParent.getShader().getShader();
                if (shaderProgram.program != currentProgram)
                {
                    currentProgram = shaderProgram.program;
                    gl.useProgram(currentProgram);
                }
                gl.bindBuffer(GL20.GL_ARRAY_BUFFER, 0);
                Vector attributes = shaderProgram.attributes;
                // Attribute pointers are set once, from the first item's mesh. Every later item
                // draws from that data with its own vertex count, so the items in a batch must
                // share mesh data.
                for (int attribs = 0; attribs < attributes.size(); attribs++)
                {
                    ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(attribs);
                    offsetParent.getMesh().enableAttribute(attribute);
                }
                // The colour uniform is sent for the batch's first item and then only when it
                // changes, the region only once per batch
                boolean setRegion = false;
                boolean setColor = false;
                // The parameter i is reused as the loop counter and advances to pos. Each item
                // gets its own matrix uniform, while colour and region follow the flags above.
                for(;i<pos;i++){
                    offsetParent = vertices[i].getTransformBounds();
                Vector uniforms = shaderProgram.uniforms;
                for (int uniformIndex = 0; uniformIndex < uniforms.size(); uniformIndex++)
                {
                    NamedUniform uniform = (NamedUniform) uniforms.get(uniformIndex);
                    switch (uniform.type)
                    {
                        case 0:
                            UniformNames.viewProjection.multiply(offsetParent.getOffset(), UniformNames.worldViewProjection);
                            matrixBuffer2.reset();
                            matrixBuffer2.loadMatrix(UniformNames.worldViewProjection);
                            matrixBuffer2.flip();
                            gl.uniformMatrix4fv(uniform.location, false, matrixBuffer2);
                            break;

                        case 2:
                            int cr = offsetParent.getLayer();
                            // lastColor is the colour last sent in this batch; before it, another
                            // program or drawShape may have left any colour in the uniform.
                            if(!setColor || cr!=UniformNames.lastColor) {
                                gl.setUniform4f(uniform.location, (float) ((cr >> 16) & 0xFF) * 0.003921569F, (float) ((cr >> 8) & 0xFF) * 0.003921569F, (float) (cr & 0xFF) * 0.003921569F, (float) ((cr >> 24) & 0xFF) * 0.003921569F);
                                UniformNames.lastColor = cr;
                                setColor = true;
                            }
                            break;
                        case 3:
                            // The region is sent only once per batch, because texOffset is set
                            // only before this loop.
                            if(!setRegion)
                            {
                                setRegion = true;
                            Vector4f region = UniformNames.texOffset;
                            gl.setUniform4f(uniform.location, region.x, region.y, region.z, region.w);
                            }
                            break;
                    }
                }
                // Each item picks its own primitive from its priority, as in drawShape.
                switch (offsetParent.priority)
                {
                    case 0:
                        gl.drawArrays(GL20.GL_LINES, 0, offsetParent.getMesh().getCount());
                        break;
                    case 1:
                        if (offsetParent.getMesh().type == 4)
                        {
                            IndexedMesh indexedMesh = (IndexedMesh) offsetParent.getMesh();
                            gl.drawElements(GL20.GL_TRIANGLES, GL20.GL_UNSIGNED_SHORT, indexedMesh.indexBuffer);
                        }
                        else
                            gl.drawArrays(GL20.GL_TRIANGLES, 0, offsetParent.getMesh().getCount());
                        break;
                }
            }
                // Attributes are disabled through the last item's mesh. In the meshes shown,
                // disableAttribute depends only on the attribute location, so every mesh in the
                // batch gives the same result.
                int i2 = 0;
                for (; i2 < attributes.size(); i2++)
                {
                    ShaderAttribute2 attribute = (ShaderAttribute2) attributes.get(i2);
                    offsetParent.getMesh().disableAttribute(attribute);
                }
            }
        }
    }
