/*
 * Axis-aligned box stored as a lower and an upper corner point. It offers an overlap test, a
 * perimeter measure and a way to make this box the union of two others.
 */
package unnamed;

public class AABB {

    public final MutablePoint lowerBound= new MutablePoint();
    public final MutablePoint upperBound= new MutablePoint();

    /**
     * Verify if the bounding boxes of two AABBs overlap.
     */
    public static final boolean overlaps(AABB a, AABB b) {

        // Each test looks for a gap on one side. Touching edges give a difference of 0, which is
        // not > 0, so boxes that only share an edge count as overlapping.
        return !(b.lowerBound.x - a.upperBound.x > 0f) &&
                !(b.lowerBound.y - a.upperBound.y > 0f) &&
                !(a.lowerBound.x - b.upperBound.x > 0f) &&
                !(a.lowerBound.y - b.upperBound.y > 0f);
    }

    /**
     * Get the perimeter length.
     */
    public final float getPerimeter() {
        // For example, a box from (0,0) to (3,2) gives 2 * (3 + 2) = 10.
        return 2f * (upperBound.x - lowerBound.x + upperBound.y - lowerBound.y);
    }

    /**
     * Combine two AABBs into this one.
     */
    public final void combine(AABB a, AABB b) {

        // Each component reads only its matching inputs before writing, so this box may also be
        // passed as a or b.
        lowerBound.x = a.lowerBound.x < b.lowerBound.x ? a.lowerBound.x : b.lowerBound.x;
        lowerBound.y = a.lowerBound.y < b.lowerBound.y ? a.lowerBound.y : b.lowerBound.y;

        upperBound.x = a.upperBound.x > b.upperBound.x ? a.upperBound.x : b.upperBound.x;
        upperBound.y = a.upperBound.y > b.upperBound.y ? a.upperBound.y : b.upperBound.y;
    }

    @Override
    public final String toString() {
        return "AABB[" + lowerBound + " . " + upperBound + "]";
    }
}
