package unnamed;

public class JoinElement extends MapElement {
  public float strength;

  public JoinElement() {
    this.strength = 1.0F;
  }

  @Override
  public int getKind() {
    return 6;
  }

  @Override
  public ElementBase toNode(World w, SceneGroup parent) {
    JoinNode n = new JoinNode();
    super.fillNode(n, parent);
    // Links this element to the door or line elements attached to the same objects, taking their
    // joints at the same index.
    MapElement[] elems = GameData.getInstance().effects[parent.sceneId].children2;

    for (int i = 0; i < elems.length; i++) {
      MapElement cur = elems[i];

      if (cur != null
          && (cur.getKind() == 2 || cur.getKind() == 1)) {
        // A match on the left object wins; the right object is checked only when the left one does
        // not match.
        if (cur.leftObject == this.leftObject || cur.rightObject == this.leftObject) {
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
