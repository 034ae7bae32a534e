package unnamed;

import org.jbox2d.dynamics.joints.JointDef;

/**
 * A joint definition between two bodies (left = JBox2D's body A). Points and lengths are in
 * pixels, angles and angular speeds in degrees; createDef turns them into JBox2D's units.
 */
public abstract class JointNode {
  /** The two bodies still collide with each other. */
  public boolean active;
  public ActorComponent leftBody;
  public ActorComponent rightBody;

  abstract JointDef createDef();

  /**
   * Sets the fields every JointDef shares and returns def, so it can wrap a new def in one
   * expression.
   */
  JointDef fill(JointDef def) {
    // leftBody and rightBody must be set, as fillNode does, or this throws a NullPointerException.
    def.bodyA = this.leftBody.body;
    def.bodyB = this.rightBody.body;
    def.collideConnected = this.active;
    return def;
  }
}
