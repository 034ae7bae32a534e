/*
 * Walks the owner's sub-object array, running the true branch for each present child and the false
 * branch for each null entry. It does not make a single yes or no decision.
 */
package unnamed;

public class ForEachSpriteAction extends BranchNode
{
  public byte format = 0;
  public short spriteSlot = 0;

  public ForEachSpriteAction() {
  }

  @Override
  public void readParams(DataReader reader)
  {
    this.format = reader.readByte();
    this.spriteSlot = reader.readShort();
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action) {
    // Always false; the real work is in the overridden execute.
    return false;
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    SceneObject owner = skill.getOwner();
    if (owner != null) {
      SceneObject[] children = owner.subObjects;
      if (children != null) {
        for (int i = 0; i < children.length; i++)
          if (children[i] != null) {
            // Each non-null child is stored in the loaded object slot before the true branch runs,
            // so that branch can reach it. After the loop the slot keeps the last non-null child.
            data.objects[this.spriteSlot] = children[i];
            this.onTrue.execute(data, skill, action);
          } else {
            this.onFalse.execute(data, skill, action);
          }
      }
    }
    action.advance();
  }
}
