/*
 * Draws its children repeated on a grid over the node's rectangle, covering only the part that
 * overlaps the visible area. The visible area comes from the current world camera for in-world
 * nodes, or from the screen otherwise, with its corners pushed through a matrix into clipRect.
 * Grid pitch, start offset and a scroll that accumulates from draw to draw all come from
 * variables, with id 0 meaning "none".
 */
package unnamed;

public class TiledRepeatNode extends CompositeObject {
  /**
   * Scratch vectors and the rect shared by every instance.
   */
  static Vector2 pointA;
  static Vector2 pointB;
  static Vector2 pointC;
  static Vector2 pointD;
  static Vector2 pointE;
  static Vector2 pointF;
  /**
   * Running scroll offsets kept between draws; each visible draw adds the variable's value to
   * them.
   */
  public float accumX;
  public float accumY;
  static Rect clipRect;
  public int tileWidth;
  public int tileHeight;
  public int offsetXVar;
  public int offsetYVar;
  public int accumXVar;
  public int accumYVar;
  public int spacingXVar;
  public int spacingYVar;

  static {
    TiledRepeatNode.pointA = new Vector2();
    TiledRepeatNode.pointB = new Vector2();
    TiledRepeatNode.pointC = new Vector2();
    TiledRepeatNode.pointD = new Vector2();
    TiledRepeatNode.pointE = new Vector2();
    TiledRepeatNode.pointF = new Vector2();
    TiledRepeatNode.clipRect = new Rect();
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    // Stream order: tile width and height as ints, then six variable ids as shorts: accumulated X
    // and Y, spacing X and Y, offset X and Y.
    this.tileWidth = reader.readInt();
    this.tileHeight = reader.readInt();
    this.accumXVar = reader.readShort();
    this.accumYVar = reader.readShort();
    this.spacingXVar = reader.readShort();
    this.spacingYVar = reader.readShort();
    this.offsetXVar = reader.readShort();
    this.offsetYVar = reader.readShort();
  }

  @Override
  public void drawContent(RenderContext rc) {
    Matrix drawCam = null;
    float topLeftX = 0.0f;
    float topLeftY = 0.0f;
    float right;
    float bottomY;
    // A worldSlot other than -1 marks an in-world node, whose view is the camera's scaled
    // rectangle transformed by this node's transform. Otherwise the view is the screen, from 0,0
    // to the screen size, transformed by the context's projection.
    if (this.worldSlot != -1) {
      Camera camera = World.current.camera;
      topLeftX = camera.drawX;
      topLeftY = camera.drawY;
      right = camera.drawX + camera.scaledWidth;
      bottomY = camera.drawY + camera.scaledHeight;
      drawCam = MatrixPool.obtain();
      applyTransform(drawCam);
    } else {
      if (null == drawCam) {
        drawCam = new Matrix();
      }
      right = ScreenScale.getScreenWidth();
      bottomY = ScreenScale.getScreenHeight();
      rc.applyProjection(drawCam);
    }
    // Transform the four view corners and collect their bounding box in pointE/pointF
    TiledRepeatNode.pointA.set(topLeftX, topLeftY);
    Matrix.transform(drawCam, TiledRepeatNode.pointA);
    TiledRepeatNode.pointD.set(right, bottomY);
    Matrix.transform(drawCam, TiledRepeatNode.pointD);
    TiledRepeatNode.pointE.set(TiledRepeatNode.pointA).subtract(TiledRepeatNode.pointD);
    TiledRepeatNode.pointF.set(TiledRepeatNode.pointD).add(TiledRepeatNode.pointA);
    TiledRepeatNode.pointB.set(right, topLeftY);
    Matrix.transform(drawCam, TiledRepeatNode.pointB);
    TiledRepeatNode.pointE.subtract(TiledRepeatNode.pointB);
    TiledRepeatNode.pointF.add(TiledRepeatNode.pointB);
    TiledRepeatNode.pointC.set(topLeftX, bottomY);
    Matrix.transform(drawCam, TiledRepeatNode.pointC);
    TiledRepeatNode.pointE.subtract(TiledRepeatNode.pointC);
    TiledRepeatNode.pointF.add(TiledRepeatNode.pointC);
    // clipRect takes pointE as its origin and the difference pointF - pointE as its size.
    TiledRepeatNode.clipRect.set(TiledRepeatNode.pointE.x, TiledRepeatNode.pointE.y,
        TiledRepeatNode.pointF.x - TiledRepeatNode.pointE.x,
        TiledRepeatNode.pointF.y - TiledRepeatNode.pointE.y);
    // An off-screen node returns before the accumulation below, so its scroll does not advance
    // while it is hidden.
    if (!TiledRepeatNode.clipRect.overlaps(this.posX, this.posY, this.width, this.height)) {
      return;
    }
    float startX = (this.offsetXVar != 0 ? GameData.getInstance().getPosition(this.offsetXVar) : 0);
    float startY = (this.offsetYVar != 0 ? GameData.getInstance().getPosition(this.offsetYVar) : 0);
    float w = (this.spacingXVar != 0 ? GameData.getInstance().getPosition(this.spacingXVar) : 0);
    float h = (this.spacingYVar != 0 ? GameData.getInstance().getPosition(this.spacingYVar) : 0);
    // The pitch is the tile size plus the spacing. For example, a 32-pixel tile with 4 pixels of
    // spacing gives 36.
    float displayWidth = this.tileWidth + w;
    float displayHeight = this.tileHeight + h;
    if (this.accumXVar != 0) {
      this.accumX += GameData.getInstance().getPosition(this.accumXVar);
    }
    startX += this.accumX;
    // These lines bring the start into the range from 0 up to the pitch. For example, with an
    // accumulated -50 and a pitch of 36, the result is -14, then 22. The pitch must be positive:
    // with a pitch of 0 or less, a negative start never leaves this loop.
    while (startX < 0.0f) {
      startX += displayWidth;
    }
    startX %= displayWidth;
    if (this.accumYVar != 0) {
      this.accumY += GameData.getInstance().getPosition(this.accumYVar);
    }
    startY += this.accumY;
    while (startY < 0.0f) {
      startY += displayHeight;
    }
    startY %= displayHeight;
    // Shifting left by the start makes the grid begin before posX. For example, posX 100 with a
    // start of 22 gives 78.
    int startXi = (int) (this.posX - startX);
    int startYi = (int) (this.posY - startY);
    // Skip whole tiles that lie before the visible area
    if (startXi < clipRect.x) {
      // For example, with a clip x of 200, a start of 78 and a pitch of 36, 122 / 36 truncates to
      // 3, which adds 108 and gives 186, so the partly visible tile is kept.
      startXi += (int) ((int) ((clipRect.x - startXi) / displayWidth) * displayWidth);
    }
    if (startYi < clipRect.y) {
      startYi += (int) ((int) ((clipRect.y - startYi) / displayHeight) * displayHeight);
    }
    // The grid stops at whichever right and bottom edges come first, the visible area's or the
    // node's. All clipRect values are read before the loop, so nested tiled children that
    // overwrite the shared statics do not disturb this draw.
    int right2 = (int) (clipRect.x + clipRect.width);
    int bottomY2 = (int) (clipRect.y + clipRect.height);
    if (right2 > this.posX + this.width) {
      right2 = this.posX + this.width;
    }
    if (bottomY2 > this.posY + this.height) {
      bottomY2 = this.posY + this.height;
    }
    for (float i = startXi; i < right2; i += displayWidth) {
      for (float j = startYi; j < bottomY2; j += displayHeight) {
        // Each child draw is wrapped in a translate and its inverse, so the context ends up where
        // it started.
        rc.translate2D(i, j);
        super.drawContent(rc);
        rc.translate2D(-i, -j);
      }
    }
  }

  @Override
  public int getType() {
    return 38;
  }

  @Override
  public SceneObject copy() {
    // Only the settings are copied. accumX and accumY stay at zero, so the copy starts without the
    // original's scroll.
    TiledRepeatNode tile = new TiledRepeatNode();
    this.copyGroupInto(tile);
    tile.tileWidth = this.tileWidth;
    tile.tileHeight = this.tileHeight;
    tile.accumXVar = this.accumXVar;
    tile.accumYVar = this.accumYVar;
    tile.spacingXVar = this.spacingXVar;
    tile.spacingYVar = this.spacingYVar;
    tile.offsetXVar = this.offsetXVar;
    tile.offsetYVar = this.offsetYVar;
    return tile;
  }
}
