package unnamed;

import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.JointDef;

/**
 * Distance joint: anchors origin and end kept radius apart, spring frequency startAngle (Hz, 0 =
 * rigid) and damping ratio endAngle.
 */
public class DistanceJointNode extends JointNode {
  public MutablePoint origin = new MutablePoint();
  public MutablePoint end = new MutablePoint();
  public float radius;
  public float startAngle;
  public float endAngle;

  @Override
  JointDef createDef() {
    DistanceJointDef def = new DistanceJointDef();
    // Pixel anchors are converted to metres for Box2D. Each anchor is local to its own body.
    def.localAnchorA.set(PhysicsWorld.toMetres(this.origin));
    def.localAnchorB.set(PhysicsWorld.toMetres(this.end));
    // The length is in metres; Box2D keeps the two anchors this far apart.
    def.length = PhysicsWorld.toMetres(this.radius);
    def.frequencyHz = this.startAngle;
    def.dampingRatio = this.endAngle;
    return fill(def);
  }
}
