/*
 * Moves the owner sprite by loaded amounts or by two data-slot values. Modes 0 and 1 use moveBy,
 * and modes 2 and 3 use translate.
 */
package unnamed;

public class SpriteMoveAction extends Event
{
  public byte mode = 0;

  public int operandA = 0; public int operandB = 0;

  public SpriteMoveAction() {
  }

  @Override
  public void load(DataReader reader) {
    this.mode = reader.readByte();
    this.operandA = reader.readInt();
    this.operandB = reader.readInt();
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject sprite = skill.getOwner();
    if (sprite != null) {
      // Odd modes treat operandA and operandB as slot indices and pass the slot values. A null
      // owner or another mode leaves the sprite as is, and the block still advances.
      switch (this.mode) {
      case 0:
        sprite.moveBy(this.operandA, this.operandB);
        break;
      case 1:
        sprite.moveBy(data.getPosition(this.operandA), data.getPosition(this.operandB));
        break;
      case 2:
        sprite.translate(this.operandA, this.operandB);
        break;
      case 3:
        sprite.translate(data.getPosition(this.operandA), data.getPosition(this.operandB));
      }
    }
    action.advance();
  }
}
