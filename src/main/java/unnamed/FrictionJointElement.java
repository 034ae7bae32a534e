/*
 * Reads a friction-type joint, tag 9 in JointElement.create, and builds a FrictionJointNode.
 * Anchors arrive as shorts and are multiplied by the scale of the object they belong to, while
 * speed and offset pass through unchanged.
 */
package unnamed;

public class FrictionJointElement extends JointElement {
  public int startX;
  public int startY;
  public int endX;
  public int endY;
  public float speed;
  public float offset;

  public FrictionJointElement() {
    this.speed = 0.0F;
    this.offset = 0.0F;
  }

  @Override
  public int getKind() {
    return 9;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    FrictionJointNode n = new FrictionJointNode();
    super.fillNode(n, parent);
    // Example: startX 10 on a left object scaled by 2 gives a start x of 20.
    n.start.set(this.startX * this.leftObject.getScaleX(), this.startY * this.leftObject.getScaleY());
    n.end.set(this.endX * this.rightObject.getScaleX(), this.endY * this.rightObject.getScaleY());
    n.speed = this.speed;
    n.offset = this.offset;
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.startX = reader.readShort();
    this.startY = reader.readShort();
    this.endX = reader.readShort();
    this.endY = reader.readShort();
    this.speed = reader.readFloat();
    this.offset = reader.readFloat();
  }
}
