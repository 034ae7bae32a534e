/*
 * Base for every joint record. create reads a one-byte tag, picks the subclass for tags 1 to 9,
 * and lets that subclass's load read the shared header (active flag, then two child indices)
 * followed by its own fields. Later a subclass's toNode calls fillNode, which turns the indices
 * into scene objects through the parent group's children and copies their bodies onto the node.
 */
package unnamed;

public abstract class JointElement {
  public int leftIndex;
  public int rightIndex;
  public SceneObject leftObject;
  public SceneObject rightObject;
  public int layer;
  public boolean active;

  public JointElement() {
    this.layer = 0;
    this.active = false;
  }

  public static JointElement create(DataReader reader, SpriteGroup grp) {
    JointElement el = null;
    int type = reader.readByte();
    switch (type) {
      case 1:
        el = new RevoluteJointElement();
        break;

      case 2:
        el = new PrismaticJointElement();
        break;

      case 3:
        el = new DistanceJointElement();
        break;

      case 4:
        el = new PulleyJointElement();
        break;

      case 5:
        el = new MouseJointElement();
        break;

      case 6:
        el = new GearJointElement();
        break;

      case 7:
        el = new WheelJointElement();
        break;

      case 8:
        el = new WeldJointElement();
        break;

      case 9:
        el = new FrictionJointElement();
        break;
    }

    el.load(reader);
    return el;
  }

  public abstract int getKind();

  public abstract JointNode toNode(World world, SceneGroup group);

  public void fillNode(JointNode n, SceneGroup parent) {
    n.active = this.active;
    // leftObject and rightObject are cached here, and subclasses read them right after this call,
    // so every toNode must call fillNode before using them.
    this.leftObject = parent.children[this.leftIndex];
    this.rightObject = parent.children[this.rightIndex];
    n.leftBody = this.leftObject.getBody();
    // Only the left body gets its mass reset and is woken here.
    n.leftBody.resetMassData();
    n.leftBody.wake();
    n.rightBody = this.rightObject.getBody();
  }

  public void load(DataReader reader) {
    this.active = reader.readBoolean();
    this.leftIndex = reader.readShort();
    this.rightIndex = reader.readShort();
  }
}
