package unnamed;

/**
 * The Android logger. Logger.log discards every message, so there is nothing to add.
 */
public class AndroidLogger extends Logger {
}
