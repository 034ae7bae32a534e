package unnamed;

public interface FixtureVisitor{
    void reportFixture(PhysicsFixture f);
    /**
     * reportShape receives a Body, not a Fixture.
     */
    void reportShape(Body s);
}
