/*
 * Copies one property, or a pair of properties, of the owner sprite into data slots. The mode
 * decides both what load reads and what execute writes.
 */
package unnamed;

public class SpritePositionWriteAction extends Event
{
  public byte mode = 0;

  public int slotX = 0; public int slotY = 0;

  public SpritePositionWriteAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.mode = reader.readByte();
    // Modes 0 and 4 read two slots, modes 1 to 3 read one and leave slotY at 0, and other modes
    // read nothing. The stored layout must therefore match the mode byte.
    switch (this.mode) {
    case 0:
      this.slotX = reader.readShort();
      this.slotY = reader.readShort();
      break;
    case 1:
    case 2:
    case 3:
      this.slotX = reader.readShort();
      break;
    case 4:
      this.slotX = reader.readShort();
      this.slotY = reader.readShort();
    }
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = skill.getOwner();
    if (sprite != null) {
      // Mode 0 writes X and Y, mode 1 writes Z, mode 2 alpha, mode 3 rotation, and mode 4 the two
      // scale factors.
      switch (this.mode) {
      case 0:
        data.setScale(this.slotX, sprite.getPositionX());
        data.setScale(this.slotY, sprite.getPositionY());
        break;
      case 1:
        data.setScale(this.slotX, sprite.getPositionZ());
        break;
      case 2:
        data.setScale(this.slotX, sprite.getAlpha());
        break;
      case 3:
        data.setScale(this.slotX, sprite.getRotation());
        break;
      case 4:
        data.setScale(this.slotX, sprite.getScaleX());
        data.setScale(this.slotY, sprite.getScaleY());
      }
    }
    action.advance();
  }
}
