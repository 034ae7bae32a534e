/*
 * Reads a distance-type joint from the stream and turns it into a DistanceJointNode. Each anchor
 * is scaled by its own object's scale and the radius by the parent group's X scale, so load must
 * run before toNode.
 */
package unnamed;

public class DistanceJointElement extends JointElement {
  public int originX;
  public int originY;
  public int endX;
  public int endY;
  public float radius;
  public float startAngle;
  public float endAngle;

  public DistanceJointElement() {
    this.startAngle = 0.0F;
    this.endAngle = 0.0F;
  }

  @Override
  public int getKind() {
    return 3;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    DistanceJointNode n = new DistanceJointNode();
    // fillNode resolves leftObject and rightObject from the stored indices, and the scaled anchors
    // below read them, so it has to come first.
    super.fillNode(n, parent);
    n.origin.set(this.originX * this.leftObject.getScaleX(), this.originY * this.leftObject.getScaleY());
    n.end.set(this.endX * this.rightObject.getScaleX(), this.endY * this.rightObject.getScaleY());
    n.radius = this.radius * parent.getScaleX();
    n.startAngle = this.startAngle;
    n.endAngle = this.endAngle;
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.originX = reader.readShort();
    this.originY = reader.readShort();
    this.endX = reader.readShort();
    this.endY = reader.readShort();
    this.radius = reader.readFloat();
    this.startAngle = reader.readFloat();
    this.endAngle = reader.readFloat();
  }
}
