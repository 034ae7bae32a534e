/*
 * Writes true or false into the singleton's flagsA at the loaded index according to
 * InputState.actionType, then advances the block.
 */
package unnamed;

public class FlagArraySetAction extends Event
{
  public short index;

  public FlagArraySetAction()
  {
  }

  @Override
  public void load(DataReader reader) {
    this.index = reader.readShort();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    // Type 1 sets the flag, type 2 clears it, and any other value leaves it untouched.
    switch (InputState.actionType) {
    case 1:
      GameData.getInstance().flagsA[this.index] = true;
      break;
    case 2:
      GameData.getInstance().flagsA[this.index] = false;
    }
    action.advance();
  }
}
