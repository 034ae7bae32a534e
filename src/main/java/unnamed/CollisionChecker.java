/*
 * Decides from the jbox2d filters of two fixtures whether they may collide.
 */
package unnamed;

import org.jbox2d.dynamics.Filter;

public class CollisionChecker {

    public boolean canCollide(PhysicsFixture f1, PhysicsFixture f2) {

        boolean collide = true;

        Filter filter1 = f1.getFilter();
        Filter filter2 = f2.getFilter();

        // A shared nonzero group overrides the bits: a positive group always collides and a
        // negative one never does.
        if (filter1.groupIndex == filter2.groupIndex && filter1.groupIndex != 0) {

            collide = filter1.groupIndex > 0;
        } else {
            // Otherwise each mask must accept the other's category, checked in both directions.
            collide = (filter1.maskBits & filter2.categoryBits) != 0 && (filter1.categoryBits & filter2.maskBits) != 0;
        }

        return collide;
    }
}
