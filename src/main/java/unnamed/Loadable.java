package unnamed;

/**
 * A script operand that reads its own fields from the data stream.
 */
public interface Loadable {
    /**
     * Reads the fields in the order they were written. Reading a different amount shifts every
     * later field.
     */
    void loadFrom(DataReader reader);
}
