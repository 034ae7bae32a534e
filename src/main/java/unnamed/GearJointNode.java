package unnamed;

import org.jbox2d.dynamics.joints.GearJointDef;
import org.jbox2d.dynamics.joints.JointDef;

/**
 * Gear joint: couples two revolute or prismatic joints with ratio strength.
 */
public class GearJointNode extends JointNode {
  public PhysicsJoint leftJoint;
  public PhysicsJoint rightJoint;
  public float strength;

  @Override
  JointDef createDef() {
    GearJointDef def = new GearJointDef();
    // Both joints must have been found by GearJointElement; a missing one fails here on a null
    // reference.
    def.joint1 = this.leftJoint.joint;
    def.joint2 = this.rightJoint.joint;
    // The ratio is taken from strength as it stands.
    def.ratio = this.strength;
    return fill(def);
  }
}
