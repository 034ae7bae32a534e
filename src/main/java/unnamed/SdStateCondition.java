/*
 * Tests KeyState either as a whole or per loaded byte, as chosen by a loaded mode.
 */
package unnamed;

public class SdStateCondition extends BranchNode
{
  public int mode = 0;
  public byte[] values = new byte[0];

  public SdStateCondition() {
  }

  @Override
  public void readParams(DataReader reader) {
    this.mode = reader.readByte();
    this.values = reader.readBytes();
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action) {
    boolean result = false;
    // Mode 0 asks KeyState.checkAny. Mode 1 is true when checkFlag holds for any byte and stops at
    // the first. An empty list or any other mode gives false.
    switch (this.mode) {
    case 0:
      result = KeyState.checkAny();
      break;
    case 1:
      if (this.values.length == 1) {
        result = KeyState.checkFlag(this.values[0]);
      } else {
        for (int i = 0; i < this.values.length; i++)
          if (KeyState.checkFlag(this.values[i])) {
            result = true;
            break;
          }
      }
    }
    return result;
  }
}
