package unnamed;

import org.jbox2d.dynamics.joints.FrictionJointDef;
import org.jbox2d.dynamics.joints.JointDef;

/**
 * Friction joint: anchors start and end, slowed by force up to speed and torque up to offset.
 */
public class FrictionJointNode extends JointNode {
  public MutablePoint start = new MutablePoint();
  public MutablePoint end = new MutablePoint();
  public float speed;
  public float offset;

  @Override
  JointDef createDef() {
    FrictionJointDef def = new FrictionJointDef();
    // Anchors stay in pixels until here, where they are converted to metres.
    def.localAnchorA.set(PhysicsWorld.toMetres(this.start));
    def.localAnchorB.set(PhysicsWorld.toMetres(this.end));
    // The field names are reused: speed is the force limit, offset the torque limit.
    def.maxForce = this.speed;
    def.maxTorque = this.offset;
    return fill(def);
  }
}
