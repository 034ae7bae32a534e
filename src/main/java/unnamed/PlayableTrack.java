package unnamed;

/** The base class for music tracks. **/
public abstract class PlayableTrack implements Releasable {
	/** Sets the volume of the track. **/
	public abstract void setVolume (float volume);
	/**
	 * The index is a short, the same type the completion listener uses to flag a finished song.
	 */
	public abstract void playTrack (short musicIndex);
	public abstract void setLooping (boolean looping);
	public abstract boolean isPlaying();
	public abstract void stop();
}
