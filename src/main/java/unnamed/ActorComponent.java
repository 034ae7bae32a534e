package unnamed;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.FixtureDef;

/**
 * A rigid body of the physics world (JBox2D's body), in pixels and radians. Its user data is the
 * SceneObject it moves, so contacts lead back to that object.
 */
public class ActorComponent {

    org.jbox2d.dynamics.Body body;

    private Object userData;

    ActorComponent(org.jbox2d.dynamics.Body body) {
        this.body = body;
        // The JBox2D body points back to this wrapper, and the wrapper's own userData holds what
        // it moves, so a contact reaches that object in two steps.
        body.setUserData(this);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** 0 static, 1 kinematic, 2 dynamic. */
    public int getType() {
        // JBox2D's BodyType order is STATIC, KINEMATIC, DYNAMIC.
        return body.getType().ordinal();
    }

    public void setType(byte type) {
        // type must be 0..2; any other value throws ArrayIndexOutOfBoundsException.
        body.setType(BodyType.values()[type]);
    }

    public boolean isAwake() {
        return body.isAwake();
    }

    public MutablePoint getPosition() {
        return PhysicsWorld.toPixels(body.getPosition());
    }

    /** Moves the body there, keeping its angle. */
    public void setPosition(MutablePoint position) {
        // The position is converted to metres; the angle is kept as it is.
        body.setTransform(PhysicsWorld.toMetres(position), body.getAngle());
    }

    public float getAngle() {
        return body.getAngle();
    }

    /** Turns the body to the angle (radians), keeping its position. */
    public void setRotation(float angle) {
        // getPosition is already in metres, so nothing needs converting here.
        body.setTransform(body.getPosition(), angle);
    }

    /** The centre of mass. */
    public MutablePoint getWorldCenter() {
        return PhysicsWorld.toPixels(body.getWorldCenter());
    }

    /** Applies the impulse at the point. */
    public void applyLinearImpulse(MutablePoint impulse, MutablePoint point) {
        body.applyLinearImpulse(PhysicsWorld.toMetres(impulse), PhysicsWorld.toMetres(point));
    }

    public void setLinearDamping(float linearDamping) {
        body.setLinearDamping(linearDamping);
    }

    public void setAngularDamping(float angularDamping) {
        body.setAngularDamping(angularDamping);
    }

    public void setAwake(boolean awake) {
        body.setAwake(awake);
    }

    public void setFixedRotation(boolean fixedRotation) {
        body.setFixedRotation(fixedRotation);
    }

    public void setActive(boolean active) {
        body.setActive(active);
    }

    /** Gives every fixture of the body the collision filter. */
    public void setFilter(CollisionFilter spec) {
        Filter filter = new Filter();
        filter.categoryBits = spec.categoryBits;
        filter.maskBits = spec.maskBits;
        filter.groupIndex = spec.groupIndex;
        // A body without fixtures is left unchanged.
        for (Fixture f = body.getFixtureList(); f != null; f = f.getNext()) {
            f.setFilterData(filter);
        }
    }

    /** Computes the mass from the fixtures. */
    public void resetMassData() {
        body.resetMassData();
    }

    public void wake() {
        // Same as setAwake(true).
        body.setAwake(true);
    }

    /** Adds a fixture: the frame's polygon (convex hull of its points) and material. */
    public void addFrame(Frame frame) {
        Frame.Polygon polygon = frame.polygon;
        Vec2[] vertices = new Vec2[polygon.xs.length];
        for (int i = 0; i < vertices.length; i++) {
            // Each vertex is converted from pixels to metres.
            vertices[i] = new Vec2(PhysicsWorld.toMetres(polygon.xs[i]), PhysicsWorld.toMetres(polygon.ys[i]));
        }
        PolygonShape shape = new PolygonShape();
        // JBox2D builds the convex hull of these points, so their order does not matter. Their
        // count is limited by Settings.maxPolygonVertices.
        shape.set(vertices, vertices.length);
        FixtureDef def = new FixtureDef();
        def.shape = shape;
        def.density = frame.density;
        def.friction = frame.friction;
        def.restitution = frame.restitution;
        def.isSensor = frame.sensor;
        new PhysicsFixture(body.createFixture(def));
    }
}
