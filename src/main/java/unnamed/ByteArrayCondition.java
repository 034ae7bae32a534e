/*
 * Passes the whole loaded byte list to KeyState.checkAll on each test, so the result, including
 * for an empty list, is whatever checkAll returns.
 */
package unnamed;

public class ByteArrayCondition extends BranchNode
{
  public byte[] values = new byte[0];

  public ByteArrayCondition() {
  }

  @Override
  public void readParams(DataReader reader) {
    this.values = reader.readBytes();
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action) {
    return KeyState.checkAll(this.values);
  }
}
