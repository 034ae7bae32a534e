/*
 * Reads a kind-7 joint with the same stream layout as the prismatic joint: four anchor shorts, two
 * grid shorts, a boolean, two floats, a boolean and two floats. Anchor x values take the left
 * object's X scale and y values the right object's Y scale. scaleA and scaleB take the parent's X
 * scale, and the grid pair is stored as read.
 */
package unnamed;

public class WheelJointElement extends JointElement {
  public int x1;
  public int y1;
  public int x2;
  public int y2;
  public int gridX;
  public int gridY;
  public boolean flipped;
  public float scaleA;
  public float scaleB;
  public boolean loop;
  public float timeA;
  public float timeB;

  public WheelJointElement() {
    this.flipped = false;
    this.scaleA = 0.0F;
    this.scaleB = 0.0F;
    this.loop = false;
    this.timeA = 0.0F;
    this.timeB = 0.0F;
  }

  @Override
  public int getKind() {
    return 7;
  }

  @Override
  public JointNode toNode(World w, SceneGroup parent) {
    WheelJointNode n = new WheelJointNode();
    super.fillNode(n, parent);
    n.start.set(this.x1 * this.leftObject.getScaleX(), this.y1 * this.rightObject.getScaleY());
    n.end.set(this.x2 * this.leftObject.getScaleX(), this.y2 * this.rightObject.getScaleY());
    n.grid.set(this.gridX, this.gridY);
    n.flipped = this.flipped;
    // Example: scaleA 2 in a parent scaled by 0.5 gives 1.
    n.scaleA = this.scaleA * parent.getScaleX();
    n.scaleB = this.scaleB * parent.getScaleX();
    n.loop = this.loop;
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
    this.flipped = reader.readBoolean();
    this.scaleA = reader.readFloat();
    this.scaleB = reader.readFloat();
    this.loop = reader.readBoolean();
    this.timeA = reader.readFloat();
    this.timeB = reader.readFloat();
  }
}
