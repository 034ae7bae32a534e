package unnamed;

/**
 * An object's script counter: while enabled it moves by step once per tick.
 */
public class Counter {
    int count = 0;

    int step = 1;

    boolean enabled = false;

    /**
     * The float casts truncate toward zero: 2.9 becomes 2 and -2.9 becomes -2.
     */
    public void setPair(float count, float step) {
        this.count = (int) count;
        this.step = (int) step;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void step() {
        if (enabled) {
            count += step;
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * atLeast: count >= value; otherwise count <= value.
     */
    public boolean check(boolean atLeast, float value) {
        // count is widened to float before the comparison.
        return atLeast ? count >= value : count <= value;
    }
}
