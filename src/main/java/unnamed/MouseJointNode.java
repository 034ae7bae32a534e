package unnamed;

import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.MouseJointDef;

/**
 * Mouse joint: pulls the right body toward its target (the world origin: the node has no target)
 * with force up to brightness, spring frequency radius (Hz) and damping ratio height.
 */
public class MouseJointNode extends JointNode {
  public float brightness;
  public float radius;
  public float height;

  @Override
  JointDef createDef() {
    // A new def is made on every call, so each joint it creates gets its own settings.
    MouseJointDef def = new MouseJointDef();
    def.maxForce = this.brightness;
    def.frequencyHz = this.radius;
    def.dampingRatio = this.height;
    return fill(def);
  }
}
