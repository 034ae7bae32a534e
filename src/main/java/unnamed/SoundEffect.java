package unnamed;

/** The base class for all sound types. **/
public abstract class SoundEffect implements Releasable {
	/** Starts playing the sound. **/
	public abstract void resume();
	/** Stops playing the sound. **/
	public abstract void stop();
	/** Sets the volume of the playing sound. **/
	public abstract void setVolume (float volume);
	/** Starts playing the sound with the specified volume in an indefinite loop.
	 * @param volume: the volume the sound should be played with. **/
	public abstract void playLoop(float volume);
	/** Changes the playback rate of the stream. **/
	public abstract void setRate(float pitch);
}
