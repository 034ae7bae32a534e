/*
 * Applies a loaded visibility choice to the skill's owner sprite, does nothing for a null owner,
 * and always advances the block.
 */
package unnamed;

public class SpriteVisibilityAction extends Event
{
  public boolean visible = true;

  public SpriteVisibilityAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.visible = reader.readBoolean();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    if (skill.owner != null) {
      // flag 4 marks the sprite as hidden
      skill.owner.setFlag(4, !this.visible);
    }
    action.advance();
  }
}
