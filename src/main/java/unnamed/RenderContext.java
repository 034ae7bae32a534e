/*
 * Abstract drawing layer whose subclasses supply the graphics backend (viewport, clip, blending,
 * depth, arcs), while this class turns 2D calls into geometry for three batches: sprites, lines
 * and triangles. Only one batch is active at a time, and switching to another flushes the current
 * one first, so output keeps the order of the calls. Every 2D point (x, y) is placed at (x, 0, y)
 * on the x/z plane through MatrixStack, and setViewport builds a camera that looks down onto that
 * plane. The current ARGB color lives in one field; most draw helpers swap in a temporary color
 * and then restore it. The clip is kept both as a logical origin and size and as a screen-space
 * Rect with a save stack. init must run before any drawing, and the static helpers turn
 * Clock.getTime() into animation frames and blink states.
 */
package unnamed;

public abstract class RenderContext {

	/**
	 * Each construction replaces the static instance, so getInstance returns the most recently
	 * constructed context.
	 */
	public RenderContext()
	{
		RenderContext.instance = this;
	}
	
	static RenderContext instance = null;

	/**
	 * -1 sets every bit, so all four ARGB channels start at 0xFF.
	 */
	protected int color = -1;
	
	/**
	 * Flushes whatever batch is active before switching, so geometry queued earlier is drawn
	 * before this batch's geometry; init must have run, because activeState is null until then.
	 */
	public SpriteBatch useColorState()
	{
		if(activeState != colorState)
		{
			activeState.flush();
			activeState = colorState;
		}
		
		return colorState;
	}
	
	public LineBatch useLineBatch()
	{
		if(activeState != lineBatch)
		{
			activeState.flush();
			activeState = lineBatch;
		}
		
		return lineBatch;
	}
	
	public TriangleBatch useTriangleBatch()
	{
		if(activeState != triangleBatch)
		{
			activeState.flush();
			activeState = triangleBatch;
		}
		
		return triangleBatch;
	}
	
	/**
	 * Each channel is blended separately and the four results are packed back into ARGB; the masks
	 * keep one channel's bits from spilling into the next.
	 */
	private void setInterpolatedColor(int startAlpha, int startRed, int startGreen, int startBlue,
                    int endAlpha, int endRed, int endGreen, int endBlue, int totalSteps, int currentStep) {
		int alpha = interpolateChannel(startAlpha, endAlpha, totalSteps, currentStep);
		int red = interpolateChannel(startRed, endRed, totalSteps, currentStep);
		int green = interpolateChannel(startGreen, endGreen, totalSteps, currentStep);
		int blue = interpolateChannel(startBlue, endBlue, totalSteps, currentStep);
		int compositeColor = ((alpha << 24) & 0xFF000000) | ((red << 16) & 0x00FF0000) |
		          ((green << 8) & 0x0000FF00) | (blue & 0x000000FF);
		setColor(compositeColor);
	}
	
	/**
	 * Frame index for a looping animation with maxCount frames, each lasting region time units;
	 * for example maxCount 4, region 100 and time 250 give 250 % 400 / 100 = 2. A zero maxCount or
	 * region makes the modulo divide by zero.
	 */
	public static int loopFrame(int maxCount, int region)
	{
		return (Clock.getTime() % (maxCount * region)) / region;
	}

	/**
	 * Frames run 0 up to maxCount-1 and back down without repeating the end frames; with maxCount
	 * 4 and region 100 the cycle is 600 long, time 450 falls in the backward half and gives 6 - 4
	 * = 2, so the sequence is 0,1,2,3,2,1. maxCount 1 makes the cycle zero and the modulo throws.
	 */
	public static int pingPongFrame(int maxCount, int region)
	{
		int totalPingPongRange = (maxCount - 1) * region * 2;
		int randomValue = Clock.getTime() % totalPingPongRange;
		
		int forwardRange = (maxCount - 1) * region;
		if (randomValue < forwardRange) {
		    // Moving forward phase
		    return randomValue / region;
		} else {
		    // Moving backward phase
		    return (maxCount - 1) * 2 - randomValue / region;
		}
	}
	
	/**
	 * Tiles the right half of the texture over an area; leftover strips and the corner use partial tiles.
	 */
	private void drawTiledRegion(Texture texture, int offsetX, int offsetY, int areaWidth, int areaHeight, int mirrorMode)
	{
	  boolean isVertical;
	  boolean mirrorX;
	  boolean mirrorY;

	  // Mode table: 1 sets mirrorX, 2 sets mirrorY, 3 sets both, 4 to 7 set isVertical with
	  // mirrorY for 5, mirrorX for 6 and both for 7, and any other value sets none. The same
	  // number is passed on as drawImageWithAlign's orientation.
	  switch (mirrorMode)
	  {
	    case 1:
	    	isVertical = false;
	    	mirrorX = true;
	    	mirrorY = false;
	    	break;
	    
	    case 2:
	    	isVertical = false;
	    	mirrorX = false;
	    	mirrorY = true;
	    	break;
	    
	    case 3:
	    	isVertical = false;
	    	mirrorX = true;
	    	mirrorY = true;
	    	break;
	    
	    case 4:
	    	isVertical = true;
	    	mirrorX = false;
	    	mirrorY = false;
	    	break;
	    
	    case 5:
	    	isVertical = true;
	    	mirrorX = false;
	    	mirrorY = true;
	    	break;
	    
	    case 6:
	    	isVertical = true;
	    	mirrorX = true;
	    	mirrorY = false;
	    	break;
	    
	    case 7:
	    	isVertical = true;
	    	mirrorX = true;
	    	mirrorY = true;
	    	break;
	    
	    default:
	    	isVertical = false;
	    	mirrorX = false;
	    	mirrorY = false;
	    	break;
	  }

	  // A tile is the right half of the texture, so it is half the texture wide and the full
	  // height; the left half is used for the corners by drawFrameImage.
	  int tileWidth = texture.getWidth() >> 1;
	  int tileHeight = texture.getHeight();

	  // This start value survives only when the row loop below never runs (area shorter than a
	  // tile); it is already the x where the leftover column begins, which is where the loop would
	  // have left currentX.
	  int currentX = offsetX + areaWidth / tileWidth * tileWidth;
	  int currentY;

	  // Both loops stop before a tile would pass the area's edge, leaving currentX and currentY at
	  // the first x and y not covered by whole tiles.
	  for (currentY = offsetY; currentY - offsetY <= areaHeight - tileHeight; currentY += tileHeight)
	  {
	    for (currentX = offsetX; currentX - offsetX <= areaWidth - tileWidth; currentX += tileWidth)
	    {
	      drawImageWithAlign(texture, tileWidth, 0, tileWidth, tileHeight, mirrorMode, currentX, currentY, 0);
	    }
	  }

	  // Leftover size on each axis; for example tileWidth 16 and areaWidth 40 draw tiles at
	  // offsets 0 and 16, leave currentX at offset 32 and give remainingWidth 8.
	  int remainingWidth = areaWidth - currentX + offsetX;
	  int remainingHeight = areaHeight - currentY + offsetY;

	  if (remainingWidth > 0)
	  {
		  int srcX;
		  int srcY;
		  int width;
		  int height;

	    if (!isVertical)
	    {
	      srcY = 0;
	      height = tileHeight;
	      width = remainingWidth;
	      // With mirrorY the strip is taken from the far end of the right half, tileWidth +
	      // (tileWidth - remainingWidth), so the part that shows after mirroring matches the edge
	      // of a whole tile.
	      srcX = mirrorY ? tileWidth - remainingWidth + tileWidth : tileWidth;
	    }
	    else
	    {
	      // In vertical modes drawImageWithAlign rotates the quad by 90 or 270 degrees, so the
	      // on-screen width comes from the source height and the two sizes are swapped here.
	      height = remainingWidth;
	      width = tileWidth;
	      srcY = mirrorX ? tileHeight - remainingWidth : 0;
	      srcX = tileWidth;
	    }
	    // One partial tile per whole row of tiles, placed at the leftover column.
	    for (int yOffset = offsetY; yOffset - offsetY <= areaHeight - tileHeight; yOffset += tileHeight)
	    {
	      drawImageWithAlign(texture, srcX, srcY, width, height, mirrorMode, currentX, yOffset, 0);
	    }
	  }

	  if (remainingHeight > 0)
	  {
		  int srcX;
		  int srcY;
		  int width;
		  int height;
	    if (!isVertical)
	    {
	      height = remainingHeight;
	      width = tileWidth;
	      srcY = mirrorX ? tileHeight - remainingHeight : 0;
	      srcX = tileWidth;
	    }
	    else
	    {
	      srcY = 0;
	      height = tileHeight;
	      width = remainingHeight;
	      srcX = mirrorY ? tileWidth - remainingHeight + tileWidth : tileWidth;
	    }
	    
	    // One partial tile per whole column of tiles, placed at the leftover row.
	    for (int xOffset = offsetX; xOffset - offsetX <= areaWidth - tileWidth; xOffset += tileWidth)
	    {
	      drawImageWithAlign(texture, srcX, srcY, width, height, mirrorMode, xOffset, currentY, 0);
	    }
	  }

	  // The corner is drawn when either leftover is positive, so one of its two sizes may be zero.
	  if ((remainingWidth > 0) || (remainingHeight > 0))
	  {
	    int srcX;
	    int srcY;
	    int width;
	    int height;
	    
	    if (!isVertical)
	    {
	      srcX = mirrorY ? tileWidth + (tileWidth - remainingWidth) : tileWidth;
	      height = remainingHeight;
	      width = remainingWidth;
	      srcY = mirrorX ? tileHeight - remainingHeight : 0;
	    } 
	    else {
	      srcX = mirrorY ? tileWidth + (tileWidth - remainingHeight) : tileWidth;
	      height = remainingWidth;
	      width = remainingHeight;
	      srcY = mirrorX ? tileHeight - remainingWidth : 0;
	    }
	    
	    drawImageWithAlign(texture, srcX, srcY, width, height, mirrorMode, currentX, currentY, 0);
	  }
	}
	
	/**
	 * True for the first totalWeight units of each 2*totalWeight cycle; with 500, time 700 gives
	 * 700 % 1000 = 700, which is off.
	 */
	public static boolean blinkOn(int totalWeight)
	{
		return Clock.getTime() % (totalWeight * 2) < totalWeight;
	}
	
	/**
	 * Moves from start toward end by the fraction index/steps of their distance, truncated toward
	 * start; start 255, end 0, steps 10, index 3 gives delta (int) 76.5 = 76 and result 179.
	 */
	private int interpolateChannel(int start, int end, int steps, int index) {
        int result = start;
		// Equal ends skip the division entirely, so steps may be zero here; with unequal ends and
		// steps 0 the float quotient is infinite or NaN before the int cast.
		if (start != end) {
			float progress = (float) index / (float) steps;
			int delta = (int) (progress * (Math.abs(start - end)));
			if (start > end) {
				result = start - delta;
			} else {
				result = start + delta;
			}
		}
		return result;
	}
	
	public static RenderContext getInstance()
	{
		return instance;
	}
	
	/**
	 * Shift is applied before the mask, so this reads bits 16 to 23 of the packed ARGB color.
	 */
	public int getRed() {
        return getColor() >> 16 & 0xff;
    }
    
    public int getAlpha() {
        return getColor() >> 24 & 0xff;
    }
    
    /**
     * Shared scratch arrays: every call to getColorComponents overwrites colorFloats and returns
     * the same array, so callers must read it before the next call.
     */
    float[] colorFloats = new float[4];
    int[] colorInts = new int[4];

    public float[] getColorComponents() {
        colorFloats[0] = getRed()/255.0f;
        colorFloats[1] = getGreen()/255.0f;
        colorFloats[2] = getBlue()/255.0f;
        colorFloats[3] = getAlpha()/255.0f;
        return colorFloats;
    }

	/**
	 * Alignment bits for drawImageWithAlign; only the centre, right and bottom bits move the image
	 * there, while left and top cause no shift because the given point is already the top-left
	 * corner.
	 */
	public static int hCenterFlag = 1;

	public static int vCenterFlag = 2;

	public static int leftFlag = 4;

	public static int rightFlag = 8;

	public static int topFlag = 16;

	public static int bottomFlag = 32;
	
	/**
	 * Logical clip area in drawing coordinates, as last passed to setClip; clipRect holds the
	 * screen-space version.
	 */
	protected int originX;
	protected int originY;
	protected int clipWidth;
	protected int clipHeight;

	/**
	 * Re-applies the state last passed to setRenderState; currentRenderState must have been set
	 * first.
	 */
	public void applyState() {
		stateTracker.applyChanges(currentRenderState, this);
	}

	public abstract void beginFrame();

	public abstract void setDepthFunc(byte func);

	public abstract void setTextureWrap(byte wrapS, byte wrapT);

	public abstract void setPointSize(float size);

	/**
	 * Translates the coordinate system within the current frame.
	 */
	public void translate2D(float dx, float dz) {
		// The 2D y becomes the z axis, matching the x/z drawing plane seen by the camera from
		// setViewport.
		translate3D(dx, 0, dz);
	}

	/**
	 * Translates the coordinate system within the current frame.
	 */
	public void translate3D(float dx, float dy, float dz) {
		// A zero translation is skipped so no matrix call is made.
		if (dx != 0 || dy != 0 || dz != 0) {
			MatrixStack.translate(dx, dy, dz);
		}
	}

	/**
	 * The nine floats go to addTriangle as three (x, y, z) points in order; fillTriangle passes
	 * them as (x, 0, z). All three vertices get the same color, and the old color is written
	 * straight back to the field afterwards, not through setColor.
	 */
	public void fillTriangle3D(float translateX, float translateY, float p1x, float p1y, float p2x, float p2y, float p3x,
			float p3y, float p4x, int newColor) {
		int oldColor = color;
		setColor(newColor);
		float[] colorFloats = getColorComponents();
		useTriangleBatch().addTriangle(translateX, translateY, p1x, p1y, p2x, p2y, p3x, p3y, p4x, colorFloats[0], colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0], colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0],
                colorFloats[1], colorFloats[2], colorFloats[3]);
		this.color = oldColor;
	}

	public void drawColoredRect(float x, float y, float width, float height, float depth, float alpha, int colorARGB) {
		fillTriangle3D(x, 0, y, width, 0, height, depth, 0, alpha, colorARGB);
	}

	public void setColor(int rgb) {
		this.color = rgb;
	}

	/**
	 * The clip is reset to the full area before the new matrices are built; the combined matrix
	 * stored in projectionMatrix reaches UniformNames only when commitState runs.
	 */
	public void setViewport(int width, int height) {
		setClip(0, 0, width, height);
		viewport(0, 0, width, height);

		// Set up the orthographic projection matrix.
		projectionMatrix.setOrtho(-1000.0F, 1000.0F, 0.5F, width - 1, height - 1, 0.5F, true);

		// Set up the view matrix: from (0,0,height) looking along -y with -z up, so the x/z drawing
		// plane is seen from above.
		viewMatrix.setLookAt(new Vector3f(0.0F, 0.0F, height), new Vector3f(0.0F, -1.0F, 0.0F), new Vector3f(0.0F, 0.0F, -1.0F));

		// Combine the view matrix into the projection matrix
		this.projectionMatrix.multiply(viewMatrix, this.projectionMatrix);
	}

	public abstract void viewport(int x, int y, int width, int height);

	public void drawLine(int x1, int y1, int x2, int y2, int colorARGB) {
		drawLine3D(x1, 0, y1, x2, 0, y2, colorARGB);
	}

	/**
	 * Fills shrinking full circles, each step 2 smaller and 1 further right and down so they stay
	 * centred; color uses currentRadius/radius, so the outer ring gets the end color and the
	 * colors move toward the start color inward. With radius 10 the second ring is 8/10 of the way
	 * to the end color.
	 */
	public void drawRingGradient(int startColorARGB, int endColorARGB, int x, int y, int diameter, int radius) {
		int startAlpha = (startColorARGB >> 24) & 0xFF;
		int startRed = (startColorARGB >> 16) & 0xFF;
		int startGreen = (startColorARGB >> 8) & 0xFF;
		int startBlue = startColorARGB & 0xFF;

		int endAlpha = (endColorARGB >> 24) & 0xFF;
		int endRed = (endColorARGB >> 16) & 0xFF;
		int endGreen = (endColorARGB >> 8) & 0xFF;
		int endBlue = endColorARGB & 0xFF;

		int initialColor = getColor();

		int currentX = x;
		int currentY = y;
		int currentDiameter = diameter;
		int currentRadius = radius;

		// The diameter and radius are fillArc's width and height, and the loop stops as soon as
		// either drops to zero or below.
		while (currentDiameter > 0 && currentRadius > 0) {
			setInterpolatedColor(startAlpha, startRed, startGreen, startBlue,
                    endAlpha, endRed, endGreen, endBlue, radius, currentRadius);
			fillArc(currentX, currentY, currentDiameter, currentRadius, 0, 360, getColor());
			currentX++;
			currentY++;
			currentDiameter -= 2;
			currentRadius -= 2;
		}

		setColor(initialColor); // Restore the original color state
	}
	
	/**
	 * Draws one-pixel strips whose color steps i/width (or i/height); with width 4 the strips are
	 * at 0, 0.25, 0.5 and 0.75 of the way, so the end color itself is never reached. A zero size
	 * draws nothing.
	 */
	public void drawStripedRect(int startColor, int endColor, int x, int y, int width, int height, boolean horizontal) {
		int startAlpha = (startColor >> 24) & 0xFF;
		int startRed = (startColor >> 16) & 0xFF;
		int startGreen = (startColor >> 8) & 0xFF;
		int startBlue = startColor & 0xFF;

		int endAlpha = (endColor >> 24) & 0xFF;
		int endRed = (endColor >> 16) & 0xFF;
		int endGreen = (endColor >> 8) & 0xFF;
		int endBlue = endColor & 0xFF;

		int initialColor = getColor();

		if (horizontal) {
			for (int i = 0; i < width; i++) {
				setInterpolatedColor(startAlpha, startRed, startGreen, startBlue,
					endAlpha, endRed, endGreen, endBlue, width, i);
				fillRect(x + i, y, 1, height, getColor());
			}
		} else {
			for (int i = 0; i < height; i++) {
				setInterpolatedColor(startAlpha, startRed, startGreen, startBlue,
					endAlpha, endRed, endGreen, endBlue, height, i);
				fillRect(x, y + i, width, 1, getColor());
			}
		}

		setColor(initialColor);
	}
	
	/**
	 * Both endpoints get the same color; the previous color is restored directly into the field.
	 */
	public void drawLine3D(int x1, int y1, int z1, int x2, int y2, int z2, int newColor) {
	    int oldColor = color;
	    setColor(newColor);
		float[] components = getColorComponents();
		useLineBatch().addLine(x1, y1, z1, x2, y2, z2, components[0], components[1], components[2], components[3], components[0], components[1], components[2], components[3]);
		this.color = oldColor;
	}

	/**
	 * Draws some text at the specified location.
	 */
	public void drawStringAt(Font font, String text, int x, int y, int anchor) {
		font.drawString(this, x, y, text, anchor);
	}

	/**
	 * Draws some text at the specified location with a temporary color.
	 */
	public void drawStringColored(Font font, String text, int x, int y, int anchor, int newColor) {
		final int oldColor = this.getColor();
		this.setColor(newColor);
		font.drawString(this, x, y, text, anchor);
		this.setColor(oldColor);
	}

	/**
	 * Draws some text inside a clipped box area with a temporary color.
	 */
	public void drawStringInBox(Font font, String text, int x, int y, int width, int height, int newColor) {
		final int oldColor = this.getColor();
		this.setColor(newColor);
		pushClip();
		setClip(x, y, width, height);
		font.drawInClip(this, text);
		popClip(); // Reset clip
		this.setColor(oldColor);
	}

	/**
	 * Draws some text in a given box area, positioned by the alignment flags.
	 */
	public void drawStringAligned(int renderContext, Font font, String text, int x, int y, int boxWidth, int boxHeight, int alignmentFlags) {
		// renderX and renderY are offsets inside the box, which is set as the clip before drawing;
		// with flags 0 both stay 0. For flags 1|0x400 in a 100x40 box they are 50 and 20.
		int renderX;
		int renderY = 0;
		if (alignmentFlags != 0) {
			// Horizontal offset: bit 2 gives 0, bit 4 the full width, bit 1 half the width
			renderX = (alignmentFlags & 2) == 2 ? 0 : (alignmentFlags & 4) == 4 ? boxWidth : ((alignmentFlags & 1) == 1 ? boxWidth >> 1 : 0);
			// Vertical offset: 0x800 gives 0, 0x1000 the full height, 0x400 half the height
			if ((alignmentFlags & 0x800) != 0x800) {
				if ((alignmentFlags & 0x1000) == 0x1000) {
					renderY = boxHeight;
				} else if ((alignmentFlags & 0x400) == 0x400) {
					renderY = boxHeight >> 1;
				}
			}
		} else {
			renderX = 0;
		}
		// popClip restores only clipRect, so originX, originY, clipWidth and clipHeight keep the
		// box values afterwards.
		pushClip();
		setClip(x, y, boxWidth, boxHeight);
		font.drawAnchored(this, renderX, renderY, text, alignmentFlags, renderContext);
		popClip(); // Reset clip
	}

	/**
	 * Draws some text in a given box area with a temporary color.
	 */
	public void drawStringWithColor(int renderContext, Font font, String text, int x, int y, int boxWidth, int boxHeight, int alignmentFlags, int newColor) {
		int oldColor = this.getColor();
		this.setColor(newColor);
		drawStringAligned(renderContext, font, text, x, y, boxWidth, boxHeight, alignmentFlags);
		this.setColor(oldColor);
	}

	/**
	 * Draws some text inside a clipped box area.
	 */
	public void drawStringBounded(Font font, String text, int x, int y, int width, int height) {
		pushClip();
		setClip(x, y, width, height);
		font.drawInClip(this, text);
		popClip();
	}

	public abstract void bindTexture(Texture bg);

	public void drawImageAt(Texture bg, int spriteX, int spriteY, int x, int y) {
		// Arguments reach drawImageWithAlign in this order: spriteX and spriteY become the
		// position, x becomes the orientation flags and y the alignment flags, which matches how
		// drawTiledImage calls it.
		drawImageWithAlign(bg, 0, 0, bg.getWidth(), bg.getHeight(),
               x, spriteX, spriteY, y);
	}

	/**
	 * Fills the inside of the area and draws the image as a frame around it.
	 */
	public void drawBorderedImage(Texture bg, int x, int y, int width, int height, int fillColor) {
		// Fills the inside, inset by half the image height on each side: with height 16, an area
		// at (0,0) of 100x60 fills (8,8) at 84x44, then the frame is drawn over the edges.
		int bgHeight = bg.getHeight();
		fillRect((bgHeight >> 1) + x, (bgHeight >> 1) + y, width - bgHeight, height - bgHeight, fillColor);
		drawFrameImage(bg, x, y, width, height);
	}

	public void drawImageWithAlign(Texture image, int sourceX, int sourceY, int width, int height, int orientationFlags, int xOffset, int yOffset, int alignmentFlags)
	{
      // Returns before any matrix push when the current color is fully transparent, so nothing is
      // queued.
      if(getAlpha() == 0) return;
	  
	  // Passes the current color back through setColor before drawing.
	  setColor(color);
	  this.pushMatrix();
	  
	  int rectWidth, rectHeight;
	  // Orientations 4 to 7 are drawn rotated a quarter turn, so the on-screen box is height wide
	  // and width tall and alignment must use the swapped sizes.
	  if (orientationFlags < 4) {
	    rectHeight = height;
	    rectWidth = width;
	  } else {
	    rectHeight = width;
	    rectWidth = height;
	  }

	  float x = xOffset;
	  float y = yOffset;
	  // Offsets are applied from the aligned point; for example a 32x16 image at (100,50) with
	  // hCenter|bottom lands at x 84, y 34.
	  if (alignmentFlags != 0) {
	    if ((RenderContext.bottomFlag & alignmentFlags) != 0) {
	    	y -= rectHeight;
	    }
	    if ((RenderContext.rightFlag & alignmentFlags) != 0) {
	    	x -= rectWidth;
	    }

	    if ((RenderContext.hCenterFlag & alignmentFlags) != 0) {
	    	x -= rectWidth / 2.0f;
	    }
	    if ((RenderContext.vCenterFlag & alignmentFlags) != 0) {
	    	y -= rectHeight / 2.0f;
	    }

	  }

	  translate2D(x, y);

	  // Each rotation is paired with a translation that moves the turned quad back into the same
	  // box: 1 and 3 turn 180 degrees, 4 and 6 turn 270 and 5 and 7 turn 90. Mode 0, mode 2 and
	  // any other value add no transform here, and mode 2 differs from 0 only in texture
	  // coordinates.
	  switch (orientationFlags)
	  {
	  case 1:
	  case 3:
		  translate3D(width, 0, height);
		  rotate(180.0f);
		  break;
	    
		  
	  case 4:
	  case 6:
		  translate3D(0, 0, width);      
		  rotate(270.0f);
		  break;
	    
	  case 5:
	  case 7:
		  translate3D(height, 0, 0);      
		  rotate(90.0f);
		  break;


	  default:
		  break;
	  }
	  
	  // Swaps red and blue, turning ARGB into ABGR, and clears alpha's lowest bit so the float
	  // exponent bits are never all ones and Float.intBitsToFloat cannot produce a NaN. For
	  // example 0x80FF0000 becomes 0x800000FF.
	  int red = (color & 0xff0000) >> 16;
	  // And reverse the red and blue colors:
	  int vertexColor = color & 0xff00 | ((color & 0xff) << 16 | color & 0xfe000000) | red;
	  
	  // A tiled image samples its own cell in the parent texture: the cell offset (col, row) plus
	  // the source coordinates times the tile scale, converted through the parent's texel size.
	  if (image.tile != null) { // Drawing a region of a parent texture.
		  Texture parent = image.tile.tileset.image;

		float parentWidth = parent.getTexelWidth();
	    float parentHeight = parent.getTexelHeight();

	    // For solid tiles the axes are crossed: source y, counted from the image's bottom, runs
	    // along the parent's u axis starting at col, and source x runs along v starting at row.
	    if(image.tile.solid)
	    {
	    	// Half-texel insets (+0.5 at the start, -0.5 at the end) sample texel centres so
	    	// neighbouring texels do not bleed into the edges.
	    	float left = (image.tile.col + (image.getHeight() - sourceY - 0.5f)*image.tile.scale ) * parentWidth;
	    	float right = (image.tile.row + (sourceX + 0.5f        )*image.tile.scale ) * parentHeight;
	    	
	    	float top = (image.tile.col + (image.getHeight() - sourceY - height + 0.5f )*image.tile.scale ) * parentWidth;
	    	float bottom = (image.tile.row + (sourceX + width  - 0.5f   )*image.tile.scale ) * parentHeight;
	    	
	    			
	    	// Cases 1, 2, 4 and 7 swap the texture coordinates of opposite corners to mirror the
	    	// image; the others map it straight. Quad corners are (0,0), (width,0), (width,height)
	    	// and (0,height) in the transformed space.
	    	switch(orientationFlags)
	    	{
	    	case 1:
	    	case 2:
	    	case 4:
	    	case 7:
	    		useColorState().addTexQuad(image, 0.0f, 0.0f, left, bottom, width, 0.0f, left, right, width, 
	    				height, top, right, 0.0f, height, top, bottom, Float.intBitsToFloat(vertexColor));
	    		break;
	    		
	    	default:
	    		useColorState().addTexQuad(image, 0.0f, 0.0f, left, right, width, 0.0f, left, bottom, width, 
	    				height, top, bottom, 0.0f, height, top, right, Float.intBitsToFloat(vertexColor));
	    		break;
	    	}
	    	
	    }
	    else
	    {
	    	float left = (image.tile.col + (sourceX    + 0.5f        )*image.tile.scale ) * parentWidth;
	    	float top = (image.tile.row + (sourceY    + 0.5f        )*image.tile.scale ) * parentHeight;
	    	float right = (image.tile.col + (sourceX    + width  - 0.5f   )*image.tile.scale ) * parentWidth;
	    	float bottom = (image.tile.row + (sourceY    + height - 0.5f   )*image.tile.scale ) * parentHeight;
	    	
	    	switch(orientationFlags)
	    	{
	    	case 1:
	    	case 2:
	    	case 4:
	    	case 7:
	    		useColorState().addTexQuad(image, 0.0f, 0.0f, right, top, width, 0.0f, left, top, width, 
	    				height, left, bottom, 0.0f, height, right, bottom, Float.intBitsToFloat(vertexColor));
	    		break;
	    		
	    	default:
	    		useColorState().addTexQuad(image, 0.0f, 0.0f, left, top, width, 0.0f, right, top, width, 
	    				height, right, bottom, 0.0f, height, left, bottom, Float.intBitsToFloat(vertexColor));
	    		break;
	    	}
	    }
	  }else {
	    // A plain texture maps source pixels straight to texture coordinates; sourceX 0 with width
	    // 16 gives u from 0.5 to 15.5 texels.
	    float texWidth = image.getTexelWidth();
	    float texHeight = image.getTexelHeight();
	    
	    float leftX = (sourceX + 0.5f) * texWidth;
	    float topY = (sourceY + 0.5f) * texHeight;
	    float rightX = (sourceX + width - 0.5f) * texWidth;
	    float bottomY = (sourceY + height - 0.5f) * texHeight;

	    
    	switch(orientationFlags)
    	{
    	case 1:
    	case 2:
    	case 4:
    	case 7:
    		useColorState().addTexQuad(image, 0.0f, 0.0f, rightX, topY, width, 0.0f, leftX, topY, width, 
    				height, leftX, bottomY, 0.0f, height, rightX, bottomY, Float.intBitsToFloat(vertexColor));
    		break;
    		
    	default:
    		useColorState().addTexQuad(image, 0.0f, 0.0f, leftX, topY, width, 0.0f, rightX, topY, width, 
    				height, rightX, bottomY, 0.0f, height, leftX, bottomY, Float.intBitsToFloat(vertexColor));
    		break;
    	}
	  }

	  popMatrix();
	}

	/**
	 * Scale is applied after the rotation and translation, so it works in the rotated frame around
	 * the destination point; the image is then drawn at that origin with the anchor flags. Alpha
	 * is multiplied into the current color and restored at the end.
	 */
	public void drawImageTinted(Texture image, int srcX, int srcY, int widthPixels, int heightPixels,
            int orientationFlags, int destX, int destY, int anchorFlags,
            int alpha, float scaleX, float scaleY, int rotation) {
		if (getAlpha() == 0) return;
		final int oldColor = this.getColor();
		multiplyAlpha(alpha);
		pushMatrix();
		translate2D((float) destX, (float) destY);
		rotate((float) rotation);
		scale2D(scaleX, scaleY);
		drawImageWithAlign(image, srcX, srcY, widthPixels, heightPixels, orientationFlags, 0, 0, anchorFlags);
		popMatrix();
		setColor(oldColor);
	}
	
	public void drawImageRepeatX(Texture tiledImage, int count, int x, int y, int regionSize, boolean vertical)
	{
		// Frames are laid out side by side, so each is width/count pixels wide; with width 128,
		// count 4 and frame 2 the source x is 64. vertical picks ping-pong order instead of
		// looping.
		int imgWidth = tiledImage.getWidth() / count;
		
		drawImageWithAlign(tiledImage, 
				(vertical ? pingPongFrame(count, regionSize) : loopFrame(count, regionSize)) * imgWidth, 
				0, 
				imgWidth, 
				tiledImage.getHeight(), 0,
                x, y, 0);
	}
	
	public abstract void drawShape(Renderable shape);
	
	/**
	 * Records the state last applied, so applyChanges can work out what differs from the requested
	 * state.
	 */
	RenderState stateTracker = new RenderState();
	public RenderState currentRenderState;
	
	public void setRenderState(RenderState state)
	{
		// If the tracker is gone, a new one first applies its full state so the later diff starts
		// from known values.
		if(stateTracker == null)
		{
			stateTracker = new RenderState();
			stateTracker.apply(this);
		}
		
		currentRenderState = state;
		stateTracker.applyChanges(state, this);
	}
	
	public abstract void setRenderTarget(DrawState target);

	public static float[] matrixBuffer = new float[16];
	
	/**
	 * Copies the current MatrixStack matrix into p through the shared static buffer.
	 */
	public void applyProjection(Matrix p)
	{
		MatrixStack.get(matrixBuffer);
		p.set(matrixBuffer);
	}
	
	public abstract void setBlending(boolean enable);

	public abstract void drawVertices(SceneObject[] vertexGroup, int type, int index);
	
	SpriteBatch colorState;
	LineBatch lineBatch;
	TriangleBatch triangleBatch;
	/**
	 * The batch that receives geometry now; any use* call that changes it flushes it first.
	 */
	public Renderer activeState;
	
	public abstract void setCullMode(byte mode);

	public abstract void setBlendEquation(byte rgbEquation, byte alphaEquation);

	public abstract void setBlendFunc(int srcRGB, int srcAlpha, int dstRGB, int dstAlpha);

	public abstract void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int color);

	public abstract void drawArc(int x, int y, int width, int height, int start, int sweep, int color);

	/**
	 * Turns about the downward y axis, which rotates within the x/z drawing plane; zero is
	 * skipped.
	 */
	public void rotate(float degrees) {
		if (degrees != 0) {
			MatrixStack.rotate((float) Math.toRadians(degrees), 0, -1, 0);
		}
	}

	public void scale2D(float scaleX, float scaleZ) {
		scale3D(scaleX, 1, scaleZ);
	}

	/**
	 * Scales the coordinate system within the current frame.
	 */
	public void scale3D(float scaleX, float scaleY, float scaleZ) {
		if (scaleX != 1 || scaleY != 1 || scaleZ != 1) {
			MatrixStack.scale(scaleX, scaleY, scaleZ);
		}
	}

	/**
	 * Multiplies the currently set Alpha with the specified value.
	 * @param value
	 *            0-255
	 */
	public void multiplyAlpha(int value) {
		// Uses an unsigned shift to read alpha, so alpha 0xFF times value 128 gives 255*128/255 =
		// 128 (0x80). Bits above the low byte shift out, so value 256 with full alpha gives 0.
		color = ((color >>> 24) * value / 0xFF << 24) | (color & 0x00FFFFFF);
		setColor(color);
	}

	/**
	 * Order matters: the batches exist and colorState is active before the full render state is
	 * applied and the viewport is set, since setViewport draws on that setup.
	 */
	public void init()
	{
		colorState = new SpriteBatch(this);
		lineBatch = new LineBatch(this);
		triangleBatch = new TriangleBatch(this);
		activeState = colorState;
		stateTracker.apply(this);
		
		resetViewport();
	}
	
	public abstract void fillArc(int x, int y, int width, int height, int start, int sweep, int color);

	public void resetViewport()
	{
		setViewport(ScreenScale.getScreenWidth(), ScreenScale.getScreenHeight());
	}
	
	/**
	 * Negative sizes are clamped to zero; the origin is mapped through the current matrix to
	 * screen space and the size is scaled by ScreenScale, so clipWidth 100 with widthRatio 1.5
	 * gives 150.
	 */
	public void setClip(int newOriginX, int newOriginY, int newClipWidth, int newClipHeight) {
		// Store the new origin and clip dimensions
		this.originX = newOriginX;
		this.originY = newOriginY;
		this.clipWidth = newClipWidth < 0 ? 0 : newClipWidth;
		this.clipHeight = newClipHeight >= 0 ? newClipHeight : 0;

		// Reads the current MatrixStack matrix, so the clip follows any translation active when
		// this is called.
		applyProjection(transformMatrix);

		// Transform the origin point
        viewportRect.set(originX, originY);
        Matrix.transform(transformMatrix, viewportRect);
        
        // Update the clip rectangle
        clipRect.x = (int) viewportRect.x;
        clipRect.y = (int) viewportRect.y;
        clipRect.width = (int) (clipWidth * ScreenScale.widthRatio);
        clipRect.height = (int) (clipHeight * ScreenScale.heightRatio);

        // Apply the updated clip settings
        applyClip();
	}

	Matrix4 viewMatrix = new Matrix4();
	public Matrix4 projectionMatrix = new Matrix4();
	Matrix transformMatrix = new Matrix();
	
	Vector2 viewportRect = new Vector2();
	public Rect clipRect = new Rect();

	/**
	 * Adds two triangles covering the rectangle on the x/z plane at y 0, all four corners in one
	 * color.
	 */
	public void fillRect(int x, int y, int width, int height, int newColor) {
		int oldColor = color;
		setColor(newColor);
		float[] colorFloats = getColorComponents();

		useTriangleBatch().addQuad(x, 0.0f, y, x + width, 0.0f, y, x + width, 0.0f, y + height, x, 0.0f, y + height,
				colorFloats[0], colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0],
				colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0], colorFloats[1],
				colorFloats[2], colorFloats[3], colorFloats[0], colorFloats[1], colorFloats[2],
				colorFloats[3]);
		this.color = oldColor;
	}

	public void fillTriangle(int x1, int z1, int x2, int z2, int x3, int z3, int fillColor) {
		fillTriangle3D(x1, 0.0f, z1, x2, 0.0f, z2, x3, 0.0f, z3, fillColor);
	}

	/**
	 * Draws a frame from the image: tiled edges plus the four corners.
	 */
	public void drawFrameImage(Texture image, int x, int y, int width, int height) {
		// Edges and corners are both half the image width; the corners come from the left half and
		// drawTiledRegion tiles the right half along each edge, in the four modes 0, 5, 3 and 6.
		int imageWidth = image.getWidth();
		// Edges and corners are half the image width
		int sliceSize = (short) (imageWidth >> 1);

		// Draw the top slice
		drawTiledRegion(image, x + sliceSize, y, width - imageWidth, sliceSize, 0);
		// Draw the right slice
		drawTiledRegion(image, x + width - sliceSize, y + sliceSize, sliceSize,
				height - imageWidth, 5);

		// Draw the bottom slice
		drawTiledRegion(image, x + sliceSize, y + height - sliceSize, width -
				imageWidth,
				sliceSize, 3);

		// Draw the left slice
		drawTiledRegion(image, x, y + sliceSize, sliceSize, height - imageWidth, 6);

		// Draw the corner slices
		drawImageWithAlign(image, 0, 0, sliceSize, sliceSize, 0, x, y, 0);
		// Each corner reuses the top-left slice, turned by the same mode as the edge that meets
		// it.
		drawImageWithAlign(image, 0, 0, sliceSize, sliceSize, 5, x + width - sliceSize, y, 0);
		drawImageWithAlign(image, 0, 0, sliceSize, sliceSize, 3, x + width - sliceSize,
				y + height - sliceSize, 0);
		drawImageWithAlign(image, 0, 0, sliceSize, sliceSize, 6, x, y + height - sliceSize, 0);
	}

	/**
	 * Tiles the image over an area, possibly flipped.
	 */
	public void drawTiledImage(Texture bg, int x, int y, int width, int height,
			int orientation) {
		// Same mode table as drawTiledRegion, but here the whole image is one tile and partial
		// tiles start at source x 0.
		boolean flip;
		boolean mirrorX;
		boolean mirrorY;
		switch (orientation) {
			case 1:
				flip = false;
				mirrorX = true;
				mirrorY = false;
				break;
			case 2:
				flip = false;
				mirrorX = false;
				mirrorY = true;
				break;
			case 3:
				flip = false;
				mirrorX = true;
				mirrorY = true;
				break;
			case 4:
				flip = true;
				mirrorX = false;
				mirrorY = false;
				break;
			case 5:
				flip = true;
				mirrorX = false;
				mirrorY = true;
				break;
			case 6:
				flip = true;
				mirrorX = true;
				mirrorY = false;
				break;
			case 7:
				flip = true;
				mirrorX = true;
				mirrorY = true;
				break;
			default:
				flip = false;
				mirrorX = false;
				mirrorY = false;
				break;
		}

		int bgWidth = bg.getWidth();
		int bgHeight = bg.getHeight();
		// Start of the leftover column, used when the row loop never runs; otherwise the loop
		// leaves updatedX at the same place.
		int updatedX = x + width / bgWidth * bgWidth;
		int updatedY;

		// Loop to handle full tiles
		for (updatedY = y; updatedY - y <= height - bgHeight; updatedY += bgHeight) {
			// Whole tiles go through drawImageAt, which takes the orientation in its x argument.
			for (updatedX = x; updatedX - x <= width - bgWidth; updatedX += bgWidth) {
				drawImageAt(bg, updatedX, updatedY, orientation, 0);
			}
		}

		// Remaining areas for width and height
		int sourceAreaWidth = width - updatedX + x;
		// Leftover size on each axis; a zero width or height makes both leftovers zero only when
		// the area is an exact multiple of the image size.
		int sourceAreaHeight = height - updatedY + y;

		// Drawing edge tiles
		if (sourceAreaWidth > 0) {
			int srcX, srcY, srcAreaWidth, srcAreaHeight;
			if (!flip) {
				srcY = 0;
				srcAreaHeight = bgHeight;
				srcAreaWidth = sourceAreaWidth;
				// With mirrorY the strip is taken from the image's right end so it lines up with
				// the mirrored whole tiles.
				srcX = mirrorY ? bgWidth - sourceAreaWidth : 0;
			} else {
				srcX = 0;
				srcAreaHeight = sourceAreaWidth;
				srcAreaWidth = bgWidth;
				srcY = mirrorX ? bgHeight - sourceAreaWidth : 0;
			}
			for (int updatedY2 = y; updatedY2 - y <= height - bgHeight; updatedY2 += bgHeight) {
				drawImageWithAlign(bg, srcX, srcY, srcAreaWidth, srcAreaHeight, orientation, updatedX, updatedY2, 0);
			}
		}
		if (sourceAreaHeight > 0) {
			int srcY, srcX, srcAreaWidth, srcAreaHeight;

			if (!flip) {
				srcX = 0;
				srcAreaHeight = sourceAreaHeight;
				srcAreaWidth = bgWidth;
				srcY = mirrorX ? bgHeight - sourceAreaHeight : 0;
			} else {
				srcY = 0;
				srcAreaHeight = bgHeight;
				srcAreaWidth = sourceAreaHeight;
				srcX = mirrorY ? bgWidth - sourceAreaHeight : 0;
			}

			for (int xOffset = x; xOffset - x <= width - bgWidth; xOffset += bgWidth) {
				drawImageWithAlign(bg, srcX, srcY, srcAreaWidth, srcAreaHeight, orientation, xOffset, updatedY, 0);
			}
		}
		if (sourceAreaWidth > 0 || sourceAreaHeight > 0) {
		    int srcX, srcY, srcWidth, srcHeight;
			if (!flip) {
				srcX = mirrorY ? bgWidth - sourceAreaWidth : 0;
				srcHeight = sourceAreaHeight;
				srcWidth = sourceAreaWidth;
				srcY = mirrorX ? bgHeight - sourceAreaHeight : 0;
			} else {
				srcX = mirrorY ? bgWidth - sourceAreaHeight : 0;
				srcHeight = sourceAreaWidth;
				srcWidth = sourceAreaHeight;
				srcY = mirrorX ? bgHeight - sourceAreaWidth : 0;
			}
			drawImageWithAlign(bg, srcX, srcY, srcWidth, srcHeight, orientation, updatedX, updatedY, 0);
		}
	}

	public void drawTiledImage(Texture bg, int x, int y, int width, int height) {
		drawTiledImage(bg, x, y, width, height, 0);
	}

	public RenderState getStateTracker() {
		return stateTracker;
	}

	public abstract void clearDepth();

	public abstract void clearScreen();


	public int getClipHeight() {
		return clipHeight;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getOriginX() {
		return originX;
	}

	public int getOriginY() {
		return originY;
	}

	/**
	 * clipWidth and clipHeight briefly hold the smaller right and bottom edges, and setClip turns
	 * them back into sizes. With clip (10,10) 100x100 and new (50,0) 100x50 the result is
	 * setClip(50,10,60,40); areas that do not overlap give negative sizes, which setClip clamps to
	 * 0.
	 */
	public void intersectClip(int newX, int newY, int newWidth, int newHeight) {
		// Calculate new origin and clip dimensions, ensuring they don't exceed previous boundaries.
		int intersectedOriginX = newX > originX ? newX : originX;
		int intersectedOriginY = newY > originY ? newY : originY;
		clipWidth = newX + newWidth < originX + clipWidth ? newX + newWidth :
				originX + clipWidth;
		clipHeight = newY + newHeight < originY + clipHeight ? newY + newHeight :
				originY + clipHeight;

		// Recompute the width and height based on the updated clipping region.
		setClip(intersectedOriginX, intersectedOriginY,
				clipWidth - intersectedOriginX, clipHeight - intersectedOriginY);
	}

	/**
	 * Outline through the line batch, using the same four corners as fillRect.
	 */
	public void drawRect(int x, int y, int width, int height, int newColor) {
		// Save current color
		int oldColor = color;

		// Set new color
		setColor(newColor);
		float[] colorFloats = getColorComponents();

		// Draw using vertex state
		useLineBatch().addQuad(x, 0.0f, y, x + width, 0.0f, y, x + width, 0.0f, y + height, x, 0.0f, y + height, colorFloats[0], colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0],
				colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0],
				colorFloats[1], colorFloats[2], colorFloats[3], colorFloats[0],
				colorFloats[1], colorFloats[2], colorFloats[3]);

		// Restore original color
		this.color = oldColor;
	}

	public abstract void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int color);

	int clipStackDepth = 0;
	/**
	 * Holds at most 20 saved rectangles, each created on first use and reused afterwards; a 21st
	 * nested push, or a pop without a push, goes out of the array's bounds.
	 */
	public Rect[] clipRectStack = new Rect[20];

	/**
	 * Pushes the current clip area onto a stack for later restoration.
	 */
	public void pushClip() {
	    // Initialize clip rect at the current stack depth if it's null
	    if (clipRectStack[clipStackDepth] == null) {
	        // Saves only the screen-space clipRect, not the logical origin and size.
	        clipRectStack[clipStackDepth] = new Rect();
	    }
	    
	    // Store the current clip rectangle properties onto the stack
	    clipRectStack[clipStackDepth++].set(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
	}

	/**
	 * Pops the last pushed clip area from the stack and applies it.
	 */
	public void popClip() {
	    // Decrement the stack pointer to get the most recent clip rectangle
	    Rect previousClip = clipRectStack[--clipStackDepth];
	    
	    // Restore the clip rectangle from the popped state
	    clipRect.x = previousClip.x;
	    // Writes into the existing clipRect instead of replacing it, so other code holding
	    // clipRect still sees the restored values.
	    clipRect.y = previousClip.y;
	    clipRect.width = previousClip.width;
	    clipRect.height = previousClip.height;

	    // Apply the restored clip rectangle
	    applyClip();
	}

	protected abstract void applyClip();
	
	public void drawImageRepeatY(Texture tiledImage, int count, int x, int y, int width, boolean vertical) {
		// Frames are stacked vertically, height/count pixels each; the width argument is used only
		// as the frame duration for the timing helpers, not as a size.
		int imgHeight = tiledImage.getHeight() / count;
		
		drawImageWithAlign(tiledImage, 
				0,
				(vertical ? pingPongFrame(count, width) : loopFrame(count, width))
				* imgHeight,
				tiledImage.getWidth(), 
				imgHeight, 
				0, 
                x, y, 0);
	}

	public abstract void setDepthTest(boolean value);

	public abstract void setDepthWrite(boolean value);
	
	/**
	 * Applies the pending state and publishes projectionMatrix as the view-projection used
	 * elsewhere.
	 */
	public void commitState() {
        stateTracker.applyChanges(pendingState, this);
		UniformNames.viewProjection = projectionMatrix;
    }

    /**
     * Commits state before enabling the sprite batch.
     */
    public void beginBatch() {
        commitState();
		colorState.setEnabled(true);
    }

    /**
     * Flushes whichever batch is active, not only the sprite batch, before disabling it.
     */
    public void endBatch() {
        activeState.flush();
		colorState.setEnabled(false);
    }

	public void flushNative()
	{
		MatrixStack.flush();
	}

	/**
	 * State committed by commitState; it is never passed to setRenderState, so it stays apart from
	 * currentRenderState.
	 */
	RenderState pendingState = new RenderState();
	
	public Matrix4 getMatrix() {
		return MatrixStack.current();
	}

	public void pushMatrix() {
		// Push the current matrix state onto the stack
		MatrixStack.push();
	}
	
	public void popMatrix() {
		// Pop the matrix state from the stack
		MatrixStack.pop();
	}

	public int getColor() {
		return color;
	}

	public int getBlue() {
		return getColor() & 0xff;
	}

	public int getGreen() {
		return getColor() >> 8 & 0xff;
	}
}
