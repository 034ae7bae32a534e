package unnamed;

import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.PulleyJointDef;

/**
 * Pulley joint: anchors localA and localB on the bodies, hung from the world points anchorA and
 * anchorB by ropes of length angleA and angleB, with ratio alpha.
 */
public class PulleyJointNode extends JointNode {
  public MutablePoint localA = new MutablePoint();
  public MutablePoint localB = new MutablePoint();
  public MutablePoint anchorA = new MutablePoint();
  public MutablePoint anchorB = new MutablePoint();
  public float alpha;
  public float angleA;
  public float angleB;

  @Override
  JointDef createDef() {
    PulleyJointDef def = new PulleyJointDef();
    // Assigns the new vectors from toMetres rather than setting the existing ones.
    def.localAnchorA = PhysicsWorld.toMetres(this.localA);
    def.localAnchorB = PhysicsWorld.toMetres(this.localB);
    def.groundAnchorA = PhysicsWorld.toMetres(this.anchorA);
    def.groundAnchorB = PhysicsWorld.toMetres(this.anchorB);
    // The ratio has no unit, so it is not converted.
    def.ratio = this.alpha;
    // The rope lengths are in pixels until converted here.
    def.lengthA = PhysicsWorld.toMetres(this.angleA);
    def.lengthB = PhysicsWorld.toMetres(this.angleB);
    return fill(def);
  }
}
