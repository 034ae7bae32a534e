package unnamed;

/**
 * An object GameLoop advances once per fixed tick.
 */
public interface Updatable {
    /**
     * tickMs is the length of one fixed tick in milliseconds.
     */
    void update(int tickMs);
}
