/*
 * Finds a sprite relative to the current owner and, while its branch runs, makes that sprite the
 * skill's owner with its layer flags.
 */
package unnamed;

public class SpriteLookupCondition extends BranchNode
{
  public ObjectRef spriteFinder = new ObjectRef();

  public SpriteLookupCondition() {
  }

  @Override
  public void readParams(DataReader reader) {
    this.spriteFinder.loadFrom(reader);
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action)
  {
    // On a match, test overwrites owner and flags in place; on a miss it leaves them alone and
    // returns false.
    SceneObject sprite = this.spriteFinder.resolve(skill.owner);
    if (sprite != null) {
      skill.owner = sprite;
      skill.flags = sprite.getLayerFlags();
      return true;
    }
    return false;
  }

  @Override
  public void execute(GameData data, Skill skill, ActionBlock action) {
    // the branch runs against the found sprite; the previous owner and flags are restored afterwards
    SceneObject owner = skill.getOwner();
    boolean[] flags = skill.flags;
    super.execute(data, skill, action);
    skill.flags = flags;
    skill.owner = owner;
  }
}
