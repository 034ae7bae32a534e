package unnamed;

import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/**
 * Revolute joint: anchors start and end on the two bodies, reference angle rotation, limit
 * (closed) from heightA to heightB, motor (hidden) of speed speedA and torque speedB.
 */
public class RevoluteJointNode extends JointNode {
  public MutablePoint start = new MutablePoint();
  public MutablePoint end = new MutablePoint();
  public float rotation;
  public boolean closed;
  public float heightA;
  public float heightB;
  public boolean hidden;
  public float speedA;
  public float speedB;

  @Override
  JointDef createDef() {
    RevoluteJointDef def = new RevoluteJointDef();
    def.localAnchorA = PhysicsWorld.toMetres(this.start);
    def.localAnchorB = PhysicsWorld.toMetres(this.end);
    // Angles are kept in degrees and turned to radians for the physics engine; 90 gives about
    // 1.571.
    def.referenceAngle = MathUtil.toRadians(this.rotation);
    def.enableLimit = this.closed;
    def.lowerAngle = MathUtil.toRadians(this.heightA);
    def.upperAngle = MathUtil.toRadians(this.heightB);
    def.enableMotor = this.hidden;
    def.motorSpeed = MathUtil.toRadians(this.speedA);
    // Torque goes through unchanged, with no unit conversion, unlike the anchors and angles.
    def.maxMotorTorque = this.speedB;
    return fill(def);
  }
}
