package unnamed;

/**
 * The Qihoo 360 game platform: login, exit, friends and ranks.
 */
public abstract class Qihoo360Platform {
	private static Qihoo360Platform instance;

	/**
	 * Fetched from the engine on first call and kept; a null from the engine means it is asked
	 * again next call.
	 */
	public static Qihoo360Platform getInstance() {
		if (instance == null) {
			instance = Engine.getInstance().getQihoo360Platform();
		}
		return instance;
	}

	public abstract void login(short code);

	public abstract void exit(int code);

	public abstract void inviteFriend();

	public abstract void requestRankInfo();

	public abstract void showRank(int view);

	public abstract void showRankList();

	public abstract void saveRank(short score, short rankId, short extra);

	public abstract void submitRank(String key1, String key2, String key3, String key4, short score);

	public abstract void upScore(short score, short rankType, short extra);

	/**
	 * Unlike saveRank, score and value arrive as resolved ints.
	 */
	public abstract void updateRank(int score, int value, short rankType);
}
