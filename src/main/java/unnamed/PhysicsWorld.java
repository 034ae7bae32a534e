package unnamed;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

/**
 * The 2D physics world, run by JBox2D. Points and lengths cross this class and the body and joint
 * classes in pixels and are kept in metres inside, through the pixels-per-metre scale; angles are
 * radians, except in the joint nodes (degrees, like the scene objects they come from).
 */
public class PhysicsWorld {

    /** Pixels per metre, shared by every world; the map header sets it. */
    static float scale = 20.0F;

    /** While set, step does nothing. */
    public boolean paused;

    org.jbox2d.dynamics.World world;

    public PhysicsWorld(MutablePoint gravity) {
        world = new org.jbox2d.dynamics.World(gravity);
    }

    public static void setScale(float pixelsPerMeter) {
        // Bodies already made keep their metre values; only later conversions use the new scale.
        scale = pixelsPerMeter;
    }

    static float toMetres(float pixels) {
        // With scale 20, 100 pixels gives 5 metres.
        return pixels / scale;
    }

    static Vec2 toMetres(Vec2 pixels) {
        // Returns a new vector; the argument is left as it was.
        return new Vec2(pixels.x / scale, pixels.y / scale);
    }

    static MutablePoint toPixels(Vec2 metres) {
        // With scale 20, 2 metres gives 40 pixels.
        return new MutablePoint(metres.x * scale, metres.y * scale);
    }

    public void setAllowSleep(boolean allowSleep) {
        world.setAllowSleep(allowSleep);
    }

    /** Metres per second squared. */
    public void setGravity(MutablePoint gravity) {
        world.setGravity(gravity);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        if (!paused) {
            world.step(timeStep, velocityIterations, positionIterations);
        }
    }

    public PhysicsContact getContactList() {
        // Null when the world has no contacts.
        return PhysicsContact.wrap(world.getContactList());
    }

    /**
     * A body of the definition's type (category 0 static, 1 kinematic, 2 dynamic) at its position
     * and angle; its frames are added by the caller.
     */
    public ActorComponent createComponent(BodyDef def) {
        org.jbox2d.dynamics.BodyDef bodyDef = new org.jbox2d.dynamics.BodyDef();
        // category indexes BodyType's values, so it must be 0, 1 or 2.
        bodyDef.type = BodyType.values()[def.category];
        bodyDef.position.set(toMetres(def.position));
        // The angle is passed unconverted, so it must already be in radians.
        bodyDef.angle = def.angle;
        return new ActorComponent(world.createBody(bodyDef));
    }

    /**
     * Also destroys the body's fixtures, contacts and joints.
     */
    public void destroyBody(ActorComponent body) {
        world.destroyBody(body.body);
    }

    /**
     * Creates the joint that the node defines.
     */
    public PhysicsJoint createJoint(JointNode node) {
        // The node's createDef does the pixel-to-metre conversion.
        return new PhysicsJoint(world.createJoint(node.createDef()));
    }

    /**
     * Destroys the joint.
     */
    public void destroyJoint(PhysicsJoint joint) {
        // The wrapper's joint must not be used after this.
        world.destroyJoint(joint.joint);
    }
}
