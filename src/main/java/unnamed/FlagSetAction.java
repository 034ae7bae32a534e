/*
 * Copies a loaded boolean into InputState's input-enabled setting, then advances the action block.
 */
package unnamed;

public class FlagSetAction extends Event
{
  public boolean flag;

  public FlagSetAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.flag = reader.readBoolean();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    InputState.setInputEnabled(this.flag);
    action.advance();
  }
}
