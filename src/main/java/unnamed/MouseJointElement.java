/*
 * Reads a kind-5 joint whose three floats, brightness, radius and height, are read in that order.
 * After fillNode binds the two bodies, they are copied to a MouseJointNode without any scaling.
 */
package unnamed;

public class MouseJointElement extends JointElement {
  public float brightness;
  public float radius;
  public float height;

  public MouseJointElement() {
    this.brightness = 0.0F;
    this.radius = 0.0F;
    this.height = 0.0F;
  }

  @Override
  public int getKind() {
    return 5;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    MouseJointNode n = new MouseJointNode();
    super.fillNode(n, parent);
    n.brightness = this.brightness;
    n.radius = this.radius;
    n.height = this.height;
    return n;
  }

  @Override
  public void load(DataReader reader) {
    super.load(reader);
    this.brightness = reader.readFloat();
    this.radius = reader.readFloat();
    this.height = reader.readFloat();
  }
}
