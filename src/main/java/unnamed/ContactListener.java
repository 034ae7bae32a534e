package unnamed;

public interface ContactListener {

    void beginContact(Contact contact);

    void endContact(Contact contact);

    /**
     * Receives a Manifold alongside the Contact being reported.
     */
    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse contactImpulse);
}
