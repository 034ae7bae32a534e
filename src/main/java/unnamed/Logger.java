package unnamed;

/**
 * Logging sink: every message is discarded.
 */
public abstract class Logger {
	private final static Logger instance = Engine.getInstance().getLogger();

	// Logging is disabled; messages are discarded.
	public static void log(String message) {
	}
}
