/*
 * Sets or adjusts the owner sprite's alpha from a loaded literal or a data slot, as picked by
 * mode. A missing owner or an unknown mode changes nothing.
 */
package unnamed;

public class SpriteAlphaAction extends Event
{
  public byte mode = 0;
  public int operand = 0;

  public SpriteAlphaAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.mode = reader.readByte();
    this.operand = reader.readShort();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = skill.getOwner();
    if (sprite != null) {
      // Modes 0 and 1 replace alpha, and modes 2 and 3 add to it; odd modes treat the operand as a
      // slot index. Example: alpha 200, mode 2 and operand -50 give 150.
      switch (this.mode) {
      case 0:
        sprite.setAlpha(this.operand);
        break;
      case 1:
        sprite.setAlpha((int)data.getPosition(this.operand));
        break;
      case 2:
        sprite.setAlpha(sprite.getAlpha() + this.operand);
        break;
      case 3:
        sprite.setAlpha((int)(sprite.getAlpha() + data.getPosition(this.operand)));
      }
    }
    action.advance();
  }
}
