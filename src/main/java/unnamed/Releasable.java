/*
 * Single release() contract; SoundEffect and PlayableTrack implement it.
 */
package unnamed;

public interface Releasable {
	abstract void release();
}
