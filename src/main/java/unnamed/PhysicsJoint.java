package unnamed;

import org.jbox2d.dynamics.joints.Joint;

/**
 * A joint between two bodies, as PhysicsWorld.createJoint makes it from a joint node.
 */
public class PhysicsJoint {

    Joint joint;

    /**
     * Kept so PhysicsWorld.destroyJoint can reach the JBox2D joint.
     */
    PhysicsJoint(Joint joint) {
        this.joint = joint;
    }
}
