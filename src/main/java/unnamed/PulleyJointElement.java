/*
 * Reads a kind-4 joint and builds a PulleyJointNode. Points 1 and 2 become local anchors scaled by
 * their objects. Points 3 and 4 are mapped through the left and right objects' transforms into
 * anchorA and anchorB. angleA and angleB come from each anchor's offsetFrom the matching object's
 * position.
 */
package unnamed;

public class PulleyJointElement extends JointElement {
  public int x1;
  public int y1;
  public int x2;
  public int y2;
  public int x3;
  public int y3;
  public int x4;
  public int y4;
  public int offsetX;
  public int offsetY;
  public float alpha;

  public PulleyJointElement() {
    this.alpha = 1.0F;
  }

  @Override
  public int getKind() {
    return 4;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    PulleyJointNode n = new PulleyJointNode();
    super.fillNode(n, parent);
    n.localA.set(this.x1 * this.leftObject.getScaleX(), this.y1 * this.leftObject.getScaleY());
    n.localB.set(this.x2 * this.rightObject.getScaleX(), this.y2 * this.rightObject.getScaleY());
    Matrix mat = MatrixPool.obtain();
    // One pooled matrix serves both points. The left object's applyTransform feeds the third
    // point, then applyTransform runs again on the same matrix for the right object before the
    // fourth point is mapped, so these steps must stay in this order.
    this.leftObject.applyTransform(mat);
    Vector2 vc = new Vector2(this.x3, this.y3);
    vc = Matrix.transform(mat, vc);
    this.rightObject.applyTransform(mat);
    Vector2 vc2 = new Vector2(this.x4, this.y4);
    vc2 = Matrix.transform(mat, vc2);
    n.anchorA.set(vc.x, vc.y);
    n.anchorB.set(vc2.x, vc2.y);
    n.alpha = this.alpha;
    n.angleA = n.anchorA.offsetFrom(this.leftObject.getPositionX(), this.leftObject.getPositionY());
    n.angleB = n.anchorB.offsetFrom(this.rightObject.getPositionX(), this.rightObject.getPositionY());
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.x1 = reader.readShort();
    this.y1 = reader.readShort();
    this.x2 = reader.readShort();
    this.y2 = reader.readShort();
    this.x3 = reader.readShort();
    this.y3 = reader.readShort();
    this.x4 = reader.readShort();
    this.y4 = reader.readShort();
    this.offsetX = reader.readShort();
    this.offsetY = reader.readShort();
    this.alpha = reader.readFloat();
  }
}
