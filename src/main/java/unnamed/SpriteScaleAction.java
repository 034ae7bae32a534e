/*
 * Sets or multiplies the owner sprite's scale, either directly from two loaded factors or from
 * those factors times two data-slot values.
 */
package unnamed;

public class SpriteScaleAction extends Event
{
  public byte mode = 0;
  public float scaleX = 1.0F; public float scaleY = 1.0F;
  public int slotX = 0; public int slotY = 0;

  public SpriteScaleAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.mode = reader.readByte();
    this.scaleX = reader.readFloat();
    this.scaleY = reader.readFloat();
    // Both factors are always read. Slot indices follow only in modes 1 and 3, so in the other
    // modes the slots stay at 0.
    switch (this.mode) {
    case 1:
    case 3:
      this.slotX = reader.readInt();
      this.slotY = reader.readInt();
      break;
    case 2:
    }
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = skill.getOwner();
    if (sprite != null)
      switch (this.mode) {
      case 0:
        sprite.setScaleX(this.scaleX);
        sprite.setScaleY(this.scaleY);
        break;
      // Example: scaleX 0.5 with a slot value of 4 sets scale X to 2.
      case 1:
        sprite.setScaleX(this.scaleX * data.getPosition(this.slotX));
        sprite.setScaleY(this.scaleY * data.getPosition(this.slotY));
        break;
      case 2:
        sprite.scaleBy2D(this.scaleX, this.scaleY);
        break;
      case 3:
        sprite.scaleBy2D(this.scaleX * data.getPosition(this.slotX), this.scaleY * data.getPosition(this.slotY));
      }
    // This call sits outside the unbraced if, so the block advances even when there is no owner.
    action.advance();
  }
}
