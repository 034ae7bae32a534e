package unnamed;

import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.PrismaticJointDef;

/**
 * Prismatic joint: anchors start and end, axis grid (on the left body), reference angle rotation,
 * limit (open) from scaleA to scaleB, motor (locked) of force timeA and speed timeB.
 */
public class PrismaticJointNode extends JointNode {
  public MutablePoint start = new MutablePoint();
  public MutablePoint end = new MutablePoint();
  public MutablePoint grid = new MutablePoint();
  public float rotation;
  public boolean open;
  public float scaleA;
  public float scaleB;
  public boolean locked;
  public float timeA;
  public float timeB;

  @Override
  JointDef createDef() {
    PrismaticJointDef def = new PrismaticJointDef();
    def.localAnchorA.set(PhysicsWorld.toMetres(this.start));
    def.localAnchorB.set(PhysicsWorld.toMetres(this.end));
    // The axis is a direction, so it is not converted to metres.
    def.localAxisA.set(this.grid);
    // rotation is in degrees here; JBox2D wants radians.
    def.referenceAngle = MathUtil.toRadians(this.rotation);
    def.enableLimit = this.open;
    def.lowerTranslation = PhysicsWorld.toMetres(this.scaleA);
    def.upperTranslation = PhysicsWorld.toMetres(this.scaleB);
    def.enableMotor = this.locked;
    // Force passes raw, while speed converts like a length, e.g. 40 at scale 20 gives 2.
    def.maxMotorForce = this.timeA;
    def.motorSpeed = PhysicsWorld.toMetres(this.timeB);
    return fill(def);
  }
}
