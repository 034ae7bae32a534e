package unnamed;

import org.jbox2d.dynamics.contacts.Contact;

/**
 * An entry of the world's contact list: a pair of fixtures whose boxes overlap.
 */
public class PhysicsContact {

    Contact contact;

    /**
     * Each wrap makes a new wrapper, so two wrappers of one contact are different objects.
     */
    PhysicsContact(Contact contact) {
        this.contact = contact;
    }

    static PhysicsContact wrap(Contact contact) {
        // A null contact gives null, which is what ends a getNext walk.
        return contact == null ? null : new PhysicsContact(contact);
    }

    public PhysicsContact getNext() {
        return wrap(contact.getNext());
    }

    public PhysicsFixture getFixtureA() {
        // The fixture's user data must have been set by the PhysicsFixture constructor.
        return (PhysicsFixture) contact.getFixtureA().getUserData();
    }

    public PhysicsFixture getFixtureB() {
        return (PhysicsFixture) contact.getFixtureB().getUserData();
    }
}
