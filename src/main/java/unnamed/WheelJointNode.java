package unnamed;

import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.WheelJointDef;

/**
 * Wheel joint without its spring, i.e. a line joint: the right body slides along axis grid (on the
 * left body) through the anchors start and end and turns freely. JBox2D's wheel joint has no
 * translation limit or translation motor, so flipped, scaleA, scaleB (limit) and loop, timeA,
 * timeB (motor) have no effect.
 */
public class WheelJointNode extends JointNode {
  public MutablePoint start = new MutablePoint();
  public MutablePoint end = new MutablePoint();
  public MutablePoint grid = new MutablePoint();
  public boolean flipped;
  public float scaleA;
  public float scaleB;
  public boolean loop;
  public float timeA;
  public float timeB;

  @Override
  JointDef createDef() {
    WheelJointDef def = new WheelJointDef();
    def.localAnchorA.set(PhysicsWorld.toMetres(this.start));
    def.localAnchorB.set(PhysicsWorld.toMetres(this.end));
    // The axis is a direction, so it is passed through without the metre conversion the anchors
    // get.
    def.localAxisA.set(this.grid);
    // With zero frequency the spring is off, so the right body slides freely along the axis.
    def.frequencyHz = 0.0F;
    return fill(def);
  }
}
