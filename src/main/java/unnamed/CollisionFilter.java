package unnamed;

/**
 * Collision filter applied to a body's fixtures by ColorAction.
 */
public class CollisionFilter {
    public int categoryBits = 1;

    public int maskBits = 0xFFFF;

    public int groupIndex = 0;

    /**
     * Three ints are read in this order: category bits, mask bits, group index.
     */
    public void read(DataReader stream) {
        categoryBits = stream.readInt();
        maskBits = stream.readInt();
        groupIndex = stream.readInt();
    }
}
