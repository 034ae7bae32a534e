/*
 * Drawable logic node that acts on GameData variables each time it is drawn and paints nothing
 * itself. Each draw writes a chance result into targetVar and may rewrite the variable at varIndex
 * by combining it with operandVar - 1. It then runs the optional Skill payload when opType 0 comes
 * up true or any listed key state holds. IndexedOperation builds on the read format and replaces
 * the draw logic.
 */
package unnamed;

public class VariableOperation extends DrawableBase {
  public byte[] keys;
  public int varIndex;
  public int operandVar;
  public int targetVar;
  public Skill payload;
  public int opType;
  public boolean reverse;

  public VariableOperation() {
    this.keys = new byte[0];
    this.opType = 0;
    this.reverse = false;
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    // Stream order: varIndex and operandVar as shorts, opType as a byte, reverse, a flag byte, and
    // then the Skill only if the flag is 1.
    this.varIndex = reader.readShort();
    this.operandVar = reader.readShort();
    this.opType = reader.readByte();
    this.reverse = reader.readBoolean();
    byte hasEffect = reader.readByte();
    if (hasEffect == 1) {
      this.payload = new Skill(null);
      // Unlike ConditionalPayload, the skill read here gets this node as its owner before it reads
      // its data.
      this.payload.setOwner(this);
      this.payload.read(reader);
    }
  }

  @Override
  public void drawWithTransform(RenderContext renderContext) {
    boolean triggered = false;
    // This runs on every draw, before the operation, writing 1 or 0 into targetVar depending on
    // KeyState.chance(16).
    if (KeyState.chance(16)) {
      GameData.getInstance().setScale(this.targetVar, 1.0f);
    } else {
      GameData.getInstance().setScale(this.targetVar, 0.0f);
    }
    int leftOp = (int) GameData.getInstance().getPosition(this.varIndex);
    int rightOp = (int) GameData.getInstance().getPosition(this.operandVar);
    // Only opType 0 sets triggered from chance. Types 1 to 3 rewrite varIndex, with reverse
    // choosing the other helper of each pair, and leave triggered false. Any other type changes
    // nothing.
    switch (this.opType) {
      case 0: {
        triggered = KeyState.nextBoolean();
        break;
      }
      case 1: {
        if (this.reverse) {
          GameData.getInstance().setScale(this.varIndex, MathUtil2.max(leftOp, rightOp - 1));
        } else {
          GameData.getInstance().setScale(this.varIndex, MathUtil2.min(leftOp, rightOp - 1));
        }
        triggered = false;
        break;
      }
      case 2: {
        if (this.reverse) {
          GameData.getInstance().setScale(this.varIndex, KeyState.greater(leftOp, rightOp - 1));
        } else {
          GameData.getInstance().setScale(this.varIndex, KeyState.less(leftOp, rightOp - 1));
        }
        triggered = false;
        break;
      }
      case 3: {
        if (this.reverse) {
          GameData.getInstance().setScale(this.varIndex, KeyState.equal(leftOp, rightOp - 1));
        } else {
          GameData.getInstance().setScale(this.varIndex, KeyState.notEqual(leftOp, rightOp - 1));
        }
      }
    }
    // Without a payload, the key checks are skipped entirely. With one, a single matching key is
    // enough to run it.
    if (this.payload != null) {
      for (int i = 0; i < this.keys.length; ++i) {
        if (KeyState.checkState(this.keys[i])) {
          triggered = true;
          break;
        }
      }
      if (triggered) {
        this.payload.run();
      }
    }
  }

  /**
   * Left empty because all of this node's work happens in drawWithTransform.
   */
  @Override
  public void drawContent(RenderContext renderContext) {
  }

  @Override
  public int getType() {
    return 9;
  }

  @Override
  public SceneObject copy() {
    return null;
  }
}
