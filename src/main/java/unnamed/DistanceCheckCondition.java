/*
 * Resolves a target relative to the skill's owner and reports true when the two are closer than a
 * loaded range. It compares squared distance computed on two shared scratch vectors.
 */
package unnamed;

public class DistanceCheckCondition extends BranchNode
{
  public int range = 30;
  public byte format = 0;
  public ObjectRef spriteFinder = new ObjectRef();

  /**
   * Static scratch vectors shared by every instance; test overwrites both on each call, so their
   * contents only hold meaning within one call.
   */
  public static Vector2 pointA = new Vector2();
  public static Vector2 pointB = new Vector2();

  public DistanceCheckCondition() {
  }

  @Override
  public void readParams(DataReader reader)
  {
    this.format = reader.readByte();
    this.range = reader.readInt();
    this.spriteFinder.loadFrom(reader);
  }

  @Override
  public boolean test(GameData data, Skill skill, ActionBlock action)
  {
    SceneObject target = this.spriteFinder.resolve(skill.owner);
    if (target != null) {
      SceneObject owner = skill.owner;
      if (owner != null) {
        // The comparison is strict: with range 30 the bound is 900, so a target exactly 30 away
        // fails. A range above 46340 overflows the int product.
        pointA.set(owner.getPositionX(), owner.getPositionY());
        pointB.set(target.getPositionX(), target.getPositionY());
        // compares squared distances, so no square root is needed
        return pointA.distanceSquared(pointB) < this.range * this.range;
      }
    }
    // Reached when either the target or the owner is null.
    return false;
  }
}
