package unnamed;

import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.WeldJointDef;

/**
 * Weld joint: anchors start and end, held at reference angle rotation.
 */
public class WeldJointNode extends JointNode {
  public MutablePoint start = new MutablePoint();
  public MutablePoint end = new MutablePoint();
  public float rotation;

  @Override
  JointDef createDef() {
    WeldJointDef def = new WeldJointDef();
    // Anchors are kept in pixels and turned into metres only here, when the JBox2D definition is
    // built.
    def.localAnchorA.set(PhysicsWorld.toMetres(this.start));
    def.localAnchorB.set(PhysicsWorld.toMetres(this.end));
    def.referenceAngle = MathUtil.toRadians(this.rotation);
    return fill(def);
  }
}
