/*
 * Single-method yes/no test applied to a physics fixture.
 */
package unnamed;

public interface FixturePredicate{
    boolean test(PhysicsFixture fixture);
}
