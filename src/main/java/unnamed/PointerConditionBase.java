/*
 * Decodes a pointer-test mode and its range values, then sends test to one of five abstract checks
 * that subclasses implement. Modes 1 to 4 also require the first param byte to be a key reported
 * down by InputState.isKeyDown. Modes 2 to 4 test against a sprite chosen by target.
 */
package unnamed;

public abstract class PointerConditionBase extends BranchNode
{
  /**
   * Sized by mode: 4 for modes 1 and 2, 1 for mode 3 and 2 for mode 4. It is not assigned in mode
   * 0 or unknown modes, so it starts out null there.
   */
  public short[] ranges;
  public byte mode = 0;
  /**
   * Only mode 2 reads this from the data; otherwise it keeps its starting value of 0.
   */
  public byte target = 0;
  public byte[] params = new byte[0];

  public abstract boolean checkGlobal();

  public abstract boolean checkSprite(SceneObject sprite);

  public abstract boolean checkArea();

  public abstract boolean checkSpriteBox(SceneObject sprite);

  public abstract boolean checkSpriteRange(SceneObject sprite);

  @Override
  public void readParams(DataReader reader) {
    this.params = reader.readBytes();
    this.mode = reader.readByte();
    switch (this.mode) {
    case 1:
      this.ranges = new short[4];
      this.ranges[0] = reader.readShort();
      this.ranges[1] = reader.readShort();
      this.ranges[2] = reader.readShort();
      this.ranges[3] = reader.readShort();
      break;
    case 2:
      this.target = reader.readByte();
      // Mode 2 allocates four zeroed ranges without reading any, so the values handed to
      // checkSpriteRange are zero.
      this.ranges = new short[4];
      break;
    case 3:
      this.ranges = new short[1];
      this.ranges[0] = reader.readShort();
      break;
    case 4:
      this.ranges = new short[2];
      this.ranges[0] = reader.readShort();
      this.ranges[1] = reader.readShort();
      break;
    default:
      break;
    case 0:
    }
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = null;
    boolean result = false;
    switch (this.mode) {
    case 0:
      result = checkGlobal();
      break;
    case 1:
      // params[0] is read in modes 1 to 4, so params needs at least one byte there or the access
      // throws.
      if (checkArea())
        if (InputState.isKeyDown(this.params[0]))
          result = true;
      break;
    case 2:
      // Target 0 selects the skill's owner. Any other value leaves sprite null, so the result
      // stays false, as it does for an unknown mode.
      switch (this.target) {
      case 0:
        sprite = skill.getOwner();
        break;
      default:
        break;
      }

      if ((sprite != null) && (InputState.isKeyDown(this.params[0]))) {
        result = checkSpriteRange(sprite);
      }
      break;
    case 3:
      switch (this.target) {
      case 0:
        sprite = skill.getOwner();
        break;
      }

      if ((sprite != null) && (InputState.isKeyDown(this.params[0])))
        result = checkSprite(sprite);
      break;
    case 4:
      switch (this.target) {
      case 0:
        sprite = skill.getOwner();
        break;
      }

      if ((sprite != null) && (InputState.isKeyDown(this.params[0])))
        result = checkSpriteBox(sprite);
      break;
    }

    return result;
  }
}
