package unnamed;

/**
 * A countdown shown by the shell.
 */
public abstract class TimerView {
}
