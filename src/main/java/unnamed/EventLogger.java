package unnamed;

/**
 * Analytics: events, timed events and online config values, sent by the UMeng script events.
 */
public abstract class EventLogger {
	/**
	 * Cached from the engine on first use; a later Engine.setInstance does not change it.
	 */
	private static EventLogger instance;

	public static EventLogger getInstance() {
		// Calling this before the engine is set fails on the null engine.
		if (instance == null) {
			instance = Engine.getInstance().getEventLogger();
		}
		return instance;
	}

	public abstract void beginEvent(String eventId, String label, String attributes);

	public abstract void endEvent(String eventId, String label, String attributes);

	public abstract void logEvent(String eventId);

	public abstract void logEventExtended(String eventId, String label, String attributes, boolean trackCountEnabled,
			boolean trackLabelsEnabled, boolean trackTimeEnabled, boolean isReal, boolean includeCurrentPageNameEnabled,
			boolean includeReferringPageNameEnabled, boolean includeLogLevel, boolean includeDuration,
			boolean includeTimestamp, boolean includeSessionId, int bucketNumber);

	public abstract void logEventWithLabel(String eventId, String label);

	public abstract void logEventWithParams(String eventId, String param1Key, String param1Value, String param2Key,
			String param2Value, String param3Key, String param3Value, String param4Key, String param4Value,
			String param5Key, String param5Value);

	public abstract void stopTimer(String eventId);

	/**
	 * Applies the online config value named by names[index]: its number to the variable dataindex and
	 * its text to names[textindex].
	 */
	public abstract void applyOnlineConfig(int index, int dataindex, int textindex);
}
