package unnamed;

/**
 * Mutable pair of ints: a script point (ScriptValues type 5, groupTable cells), also read as
 * animation id (x) and state id (y) by FrameSprite.
 */
public class GridPoint {
    public int x;
    public int y;

    public GridPoint() {
    }

    public GridPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * A new object, so changing the copy leaves this one alone.
     */
    public GridPoint copy() {
        return new GridPoint(x, y);
    }

    /**
     * Copies the values; p itself is not kept.
     */
    public void setFrom(GridPoint p) {
        this.x = p.x;
        this.y = p.y;
    }
}
