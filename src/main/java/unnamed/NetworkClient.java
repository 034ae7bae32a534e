package unnamed;

/**
 * Watches whether the device is online: while started it checks every interval milliseconds.
 */
public abstract class NetworkClient {
	private static NetworkClient instance;

	public static NetworkClient getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getNetworkClient();
		}
		return instance;
	}

	/**
	 * Set by start and cleared by stop. The stop and interval actions read it to skip calls while
	 * idle.
	 */
	public boolean started = false;

	/**
	 * Starts checking when enabled, stops when disabled.
	 */
	public abstract void setEnabled(boolean enabled);

	public abstract void stop();

	public abstract void setInterval(int interval);

	/**
	 * Whether the last check found the device online.
	 */
	public abstract boolean isReady();

	/**
	 * Whether a check has finished since the client started.
	 */
	public abstract boolean isDone();
}
