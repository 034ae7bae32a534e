package unnamed;

public interface FixtureVisitor{
    void reportFixture(PhysicsFixture f);
    /**
     * reportShape receives a PhysicsJoint, not a Fixture.
     */
    void reportShape(PhysicsJoint s);
}
