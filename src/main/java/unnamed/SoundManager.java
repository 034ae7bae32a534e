package unnamed;

/** The base class for managing sounds and music. **/
public abstract class SoundManager {
	/** the one and only instance of the sound manager **/
	private static SoundManager instance = Engine.getInstance().getSoundManager();

	protected abstract SoundEffect createSound(final String filename);
	protected abstract PlayableTrack createMusic(final String filename);
	public static boolean soundEnabled = true;
	/**
	 * Music starts disabled, so resume() on a sound does nothing until music is enabled.
	 */
	public static boolean musicEnabled = false;
	/** loads a new sound.
	 * @param filename The name of the resource.
	 * @return The Sound instance **/
	public static SoundEffect loadSound(final String filename) {
		return instance.createSound(filename);
	}

	/** loads a new music.
	 * @param filename The name of the resource.
	 * @return The Music instance **/
	public static PlayableTrack loadMusic(final String filename) {
		return instance.createMusic(filename);
	}

	public abstract void stopSounds();
	public abstract void stopMusic();
	
	/** @return the sound manager instance for manual usage **/
	public static SoundManager getInstance() {
		return instance;
	}
	
	/**
	 * Stops sounds only when the value changes to disabled. Repeating the same value does nothing.
	 */
	public static void setSoundEnabled (boolean enabled) {
		if (soundEnabled != enabled) {
			soundEnabled = enabled;
			if (!enabled) {
				instance.stopSounds();
			}
		}
	}
	
	/**
	 * Stops music only when the value changes to disabled. Repeating the same value does nothing.
	 */
	public static void setMusicEnabled (boolean enabled) {
		if (musicEnabled != enabled) {
			musicEnabled = enabled;
			if (!enabled) {
				instance.stopMusic();
			}
		}
	}
	
	public abstract void pauseAll();
	public abstract void resumeAll();
}
