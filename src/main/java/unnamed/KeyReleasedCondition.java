/*
 * Reports true when InputState.isKeyReleased holds for any loaded byte, checking a one-element
 * list directly; an empty list gives false.
 */
package unnamed;

public class KeyReleasedCondition extends BranchNode
{
  public byte[] values = new byte[0];

  public KeyReleasedCondition()
  {
  }

  @Override
  public void readParams(DataReader reader)
  {
    this.values = reader.readBytes();
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action)
  {
    boolean result = false;
    // The loop stops at the first key found released.
    if (this.values.length != 1) {
      for (int i = 0; i < this.values.length; i++)
        if (InputState.isKeyReleased(this.values[i])) {
          result = true;
          break;
        }
    }
    else
    {
      result = InputState.isKeyReleased(this.values[0]);
    }
    return result;

  }
}
