package unnamed;

/**
 * Plays the game's sound effects by number for script events.
 */
public abstract class EffectPlayer {
	private static EffectPlayer instance;

	public abstract void playEffect(short id);

	public static void play(short id) {
		// Fetched from the engine on first use and kept after that.
		if (instance == null) {
			instance = Engine.getInstance().getEffectPlayer();
		}
		instance.playEffect(id);
	}
}
