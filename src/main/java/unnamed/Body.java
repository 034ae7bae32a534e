package unnamed;

import org.jbox2d.dynamics.joints.Joint;

/**
 * A joint between two bodies, as PhysicsWorld.createBody makes it from a joint node.
 */
public class Body {

    Joint joint;

    Body(Joint joint) {
        this.joint = joint;
    }
}
