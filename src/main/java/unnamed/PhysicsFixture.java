package unnamed;

import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;

/**
 * A fixture (shape and material) of a body: JBox2D's fixture, which carries this as user data.
 */
public class PhysicsFixture {

    Fixture fixture;

    PhysicsFixture(Fixture fixture) {
        this.fixture = fixture;
        // Registers this wrapper so a contact's JBox2D fixture leads back to it.
        fixture.setUserData(this);
    }

    public ActorComponent getBody() {
        // The body's user data must be an ActorComponent.
        return (ActorComponent) fixture.getBody().getUserData();
    }

    public Filter getFilter() {
        return fixture.getFilterData();
    }
}
