/*
 * Reads a kind-8 joint with two short anchor points and builds a WeldJointNode. Each anchor's x is
 * multiplied by the left object's X scale and its y by the right object's Y scale, and the
 * rotation is right minus left.
 */
package unnamed;

public class WeldJointElement extends JointElement {
  public int x1;
  public int y1;
  public int x2;
  public int y2;

  @Override
  public int getKind() {
    return 8;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    WeldJointNode n = new WeldJointNode();
    super.fillNode(n, parent);
    n.start.set(this.x1 * this.leftObject.getScaleX(), this.y1 * this.rightObject.getScaleY());
    n.end.set(this.x2 * this.leftObject.getScaleX(), this.y2 * this.rightObject.getScaleY());
    n.rotation = this.rightObject.getRotation() - this.leftObject.getRotation();
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.x1 = reader.readShort();
    this.y1 = reader.readShort();
    this.x2 = reader.readShort();
    this.y2 = reader.readShort();
  }
}
