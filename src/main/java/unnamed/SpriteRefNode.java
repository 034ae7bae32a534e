/*
 * Draws one entry of GameData's triggers array, chosen by spriteIndex. When spriteIndexVar is
 * non-zero, the index is re-read from that variable at draw and reset time. In indirect mode, the
 * sprite is drawn with its own drawAt inside a matrix push and pop, skipping this node's
 * transform. Otherwise the base transform is applied and drawContent places the sprite using the
 * alignment flags.
 */
package unnamed;

public class SpriteRefNode extends DrawableBase {
  public int spriteIndex;
  public int spriteIndexVar;
  public boolean indirect;
  public byte alignFlags;

  public SpriteRefNode() {
    this.spriteIndex = 0;
    this.spriteIndexVar = 0;
    this.alignFlags = 0;
    this.indirect = false;
  }

  @Override
  public void update(int dt) {
    super.update(dt);
    // update and refresh use the stored spriteIndex, which only changes when a draw or reset
    // re-reads the variable.
    GameData.getInstance().triggers[this.spriteIndex].update(dt);
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.spriteIndex = reader.readInt();
    this.spriteIndexVar = reader.readInt();
    this.alignFlags = reader.readByte();
    this.indirect = reader.readBoolean();
  }

  @Override
  public void refresh() {
    GameData.getInstance().triggers[this.spriteIndex].refresh();
  }

  @Override
  public void drawWithTransform(RenderContext renderContext) {
    if (this.indirect) {
      // A variable id of 0 means "no variable", so slot 0 cannot serve as the index source.
      if (this.spriteIndexVar != 0) {
        this.spriteIndex = (int) GameData.getInstance().getPosition(this.spriteIndexVar);
      }
      ShakeSprite sprite = GameData.getInstance().triggers[this.spriteIndex];
      renderContext.pushMatrix();
      sprite.drawAt(renderContext);
      renderContext.popMatrix();
    } else {
      super.drawWithTransform(renderContext);
    }
  }

  @Override
  public void drawContent(RenderContext renderContext) {
    int offsetY = 0;
    int offsetX = 0;
    if (this.spriteIndexVar != 0) {
      this.spriteIndex = (int) GameData.getInstance().getPosition(this.spriteIndexVar);
    }
    ShakeSprite sprite = GameData.getInstance().triggers[this.spriteIndex];
    // The node takes the sprite's size on each draw, so alignment uses the current sprite's
    // dimensions.
    this.width = sprite.width;
    this.height = sprite.height;
    // Anchor flags: 32 bottom, 8 right, 1 horizontal center, 2 vertical center
    if (this.alignFlags != 0) {
      // For example, flags 33 (bottom and horizontal center) with a 40x20 sprite give an offsetX
      // of -20 and an offsetY of -20. Combining flags 8 and 1 shifts by a width and a half.
      if ((this.alignFlags & 32) != 0) {
        offsetY = 0 - this.height;
      }
      if ((this.alignFlags & 8) != 0) {
        offsetX = 0 - this.width;
      }
      if ((this.alignFlags & 1) != 0) {
        // Integer division: an odd width such as 41 shifts by 20.
        offsetX -= this.width / 2;
      }
      if ((this.alignFlags & 2) != 0) {
        offsetY -= this.height / 2;
      }
    }
    renderContext.translate2D((float) offsetX, (float) offsetY);
    sprite.drawWithTransform(renderContext);
  }

  @Override
  public int getType() {
    return 29;
  }

  @Override
  public SceneObject copy() {
    return null;
  }

  @Override
  public void reset() {
    if (this.spriteIndexVar != 0) {
      this.spriteIndex = (int) GameData.getInstance().getPosition(this.spriteIndexVar);
    }
    // The index is narrowed to short for runTrigger.
    GameData.getInstance().runTrigger((short) this.spriteIndex);
  }
}
