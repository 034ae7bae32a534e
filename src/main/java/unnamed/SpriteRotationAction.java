/*
 * Sets, or adds to, the owner sprite's rotation from a loaded int or a data slot.
 */
package unnamed;

public class SpriteRotationAction extends Event
{
  public byte mode = 0;
  public int operand = 0;

  public SpriteRotationAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.mode = reader.readByte();
    this.operand = reader.readInt();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = skill.getOwner();
    if (sprite != null) {
      // Modes 0 and 1 call setRotation, and modes 2 and 3 call rotate; odd modes use the operand
      // as a slot index. A null owner or another mode changes nothing.
      switch (this.mode) {
      case 0:
        sprite.setRotation(this.operand);
        break;
      case 1:
        sprite.setRotation(data.getPosition(this.operand));
        break;
      case 2:
        sprite.rotate(this.operand);
        break;
      case 3:
        sprite.rotate(data.getPosition(this.operand));
      }
    }
    action.advance();
  }
}
