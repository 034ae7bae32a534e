package unnamed;

import org.jbox2d.callbacks.ContactImpulse;

public interface ContactListener {

    void beginContact(PhysicsContact contact);

    void endContact(PhysicsContact contact);

    /**
     * Receives a Manifold alongside the contact being reported.
     */
    void preSolve(PhysicsContact contact, Manifold oldManifold);

    void postSolve(PhysicsContact contact, ContactImpulse contactImpulse);
}
