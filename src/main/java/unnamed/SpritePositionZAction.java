/*
 * Sets the owner sprite's Z from a loaded short, then advances the block.
 */
package unnamed;

public class SpritePositionZAction extends Event
{
  public int value = 0;

  public SpritePositionZAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.value = reader.readShort();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = skill.getOwner();
    // Example: a value of 3 becomes 196608, and a negative short such as -1 becomes -65536.
    if (sprite != null) {
      // value is shifted into the upper 16 bits
      sprite.setPositionZ(this.value << 16);
    }
    action.advance();
  }
}
