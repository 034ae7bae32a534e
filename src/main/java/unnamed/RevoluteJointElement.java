/*
 * Reads a kind-1 joint and builds a RevoluteJointNode. The two anchors are scaled by their own
 * objects, the reference rotation is the right object's rotation minus the left's, and the
 * remaining flags and floats are copied unchanged.
 */
package unnamed;

public class RevoluteJointElement extends JointElement {
  public int x1;
  public int y1;
  public int x2;
  public int y2;
  public boolean closed;
  public float heightA;
  public float heightB;
  public boolean hidden;
  public float speedB;
  public float speedA;

  public RevoluteJointElement() {
    this.closed = false;
    this.heightA = 0.0F;
    this.heightB = 0.0F;
    this.hidden = false;
    this.speedB = 0.0F;
    this.speedA = 0.0F;
  }

  @Override
  public int getKind() {
    return 1;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    RevoluteJointNode n = new RevoluteJointNode();
    super.fillNode(n, parent);
    // Example: x1 of 5 on a left object scaled by 3 gives start.x 15.
    n.start.set(this.x1 * this.leftObject.getScaleX(), this.y1 * this.leftObject.getScaleY());
    n.end.set(this.x2 * this.rightObject.getScaleX(), this.y2 * this.rightObject.getScaleY());
    n.rotation = this.rightObject.getRotation() - this.leftObject.getRotation();
    n.closed = this.closed;
    n.heightA = this.heightA;
    n.heightB = this.heightB;
    n.hidden = this.hidden;
    n.speedA = this.speedA;
    n.speedB = this.speedB;
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.x1 = reader.readShort();
    this.y1 = reader.readShort();
    this.x2 = reader.readShort();
    this.y2 = reader.readShort();
    this.closed = reader.readBoolean();
    this.heightA = reader.readFloat();
    this.heightB = reader.readFloat();
    this.hidden = reader.readBoolean();
    // The stream holds speedA before speedB, the reverse of the field declarations, so this read
    // order has to be kept.
    this.speedA = reader.readFloat();
    this.speedB = reader.readFloat();
  }
}
