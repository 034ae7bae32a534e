package unnamed;

/**
 * Reports score points to a platform leaderboard.
 */
public abstract class LeaderboardService {
	private static LeaderboardService instance;

	public static LeaderboardService getInstance() {
		// If the engine returns null, it is asked again on the next call.
		if (instance == null) {
			instance = Engine.getInstance().getLeaderboardService();
		}
		return instance;
	}

	public abstract void reportPoint(String pointId, short value);
}
