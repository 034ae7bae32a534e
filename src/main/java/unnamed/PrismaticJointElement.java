/*
 * Reads a kind-2 joint and builds a PrismaticJointNode. The two anchors are scaled by their own
 * objects, the grid pair becomes a unit axis, the reference rotation is the right object's
 * rotation minus the left's, and scaleA and scaleB take the parent's X scale. The order in load
 * fixes the stream layout: four anchor shorts, two axis shorts, a boolean, two floats, a boolean,
 * two floats.
 */
package unnamed;

public class PrismaticJointElement extends JointElement {
  public int x1;
  public int y1;
  public int x2;
  public int y2;
  public int gridX;
  public int gridY;
  public boolean open;
  public float scaleA;
  public float scaleB;
  public boolean locked;
  public float timeA;
  public float timeB;

  public PrismaticJointElement() {
    this.open = false;
    this.scaleA = 0.0F;
    this.scaleB = 0.0F;
    this.locked = false;
    this.timeA = 0.0F;
    this.timeB = 0.0F;
  }

  @Override
  public int getKind() {
    return 2;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    PrismaticJointNode n = new PrismaticJointNode();
    super.fillNode(n, parent);
    n.start.set(this.x1 * this.leftObject.getScaleX(), this.y1 * this.leftObject.getScaleY());
    n.end.set(this.x2 * this.rightObject.getScaleX(), this.y2 * this.rightObject.getScaleY());
    // Example: gridX 3 and gridY 4 give an axis of 0.6, 0.8.
    n.grid.set(this.gridX, this.gridY);
    // The axis is made unit length before use.
    n.grid.normalize();
    // Example: a right object at 1.0 and a left object at 0.25 give a rotation of 0.75.
    n.rotation = this.rightObject.getRotation() - this.leftObject.getRotation();
    n.open = this.open;
    n.scaleA = this.scaleA * parent.getScaleX();
    n.scaleB = this.scaleB * parent.getScaleX();
    n.locked = this.locked;
    n.timeA = this.timeA;
    n.timeB = this.timeB;
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.x1 = reader.readShort();
    this.y1 = reader.readShort();
    this.x2 = reader.readShort();
    this.y2 = reader.readShort();
    this.gridX = reader.readShort();
    this.gridY = reader.readShort();
    this.open = reader.readBoolean();
    this.scaleA = reader.readFloat();
    this.scaleB = reader.readFloat();
    this.locked = reader.readBoolean();
    this.timeA = reader.readFloat();
    this.timeB = reader.readFloat();
  }
}
