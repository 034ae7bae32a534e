package unnamed;

public class GearJointElement extends JointElement {
  public float strength;

  public GearJointElement() {
    // The ratio is 1 until load reads it.
    this.strength = 1.0F;
  }

  @Override
  public int getKind() {
    return 6;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    GearJointNode n = new GearJointNode();
    super.fillNode(n, parent);
    // Links this element to the prismatic or revolute joints attached to the same objects, taking
    // the joints made at the same index.
    JointElement[] elems = GameData.getInstance().effects[parent.sceneId].joints;

    for (int i = 0; i < elems.length; i++) {
      JointElement cur = elems[i];

      // Only kinds 1 and 2 can be coupled; every other kind is passed over.
      if (cur != null
          && (cur.getKind() == 2 || cur.getKind() == 1)) {
        // A match on the left object wins; the right object is checked only when the left one does
        // not match.
        if (cur.leftObject == this.leftObject || cur.rightObject == this.leftObject) {
          // A later match overwrites an earlier one, so the last matching joint in the list is
          // used.
          n.leftJoint = parent.joints[i];
        } else if (cur.leftObject == this.rightObject || cur.rightObject == this.rightObject) {
          n.rightJoint = parent.joints[i];
        }
      }
    }

    n.strength = this.strength;
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.strength = reader.readFloat();
  }
}
