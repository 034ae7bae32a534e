/*
 * Plays one sound loaded into an Android SoundPool. play and playLoop start a stream and keep its
 * id, while stop, setVolume and setRate act only on that last stream. All of these do nothing
 * while paused is nonzero.
 */
package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPoolSound extends SoundEffect {
	final SoundPool soundPool;
	final AudioManager audioManager;
	final int soundId;
	int streamId;
	public int paused;
	
	SoundPoolSound(SoundPool soundPool, AudioManager audioManager, int soundId) {
		this.soundPool = soundPool;
		this.audioManager = audioManager;
		this.soundId = soundId;
	}
	
	@Override
	public void resume() {
		if (SoundManager.musicEnabled) {
			
			play(1.0f);
		}
	}
	
	public void play(float volume) {
		if (paused == 0) { // do not check musicEnabled
			// Priority 1, no repeat, normal rate.
			streamId = soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
		}
	}
	
	@Override
	public void stop() {
		if (paused == 0) {
			soundPool.stop(streamId);
		}
	}
	
	@Override
	public void setVolume(float volume) {
		if (paused == 0) {
			soundPool.setVolume(streamId, volume, volume);
		}
	}
	
	@Override
	public void release () {
		soundPool.unload(soundId);
	}
	
	@Override
	public void playLoop(float volume) {
		if (paused == 0) {
			// A loop count of -1 repeats forever; the id is also recorded in
			// AndroidSoundManager.loopingStreamIds.
			streamId = soundPool.play(soundId, volume, volume, 1, -1, 1.0f);
			AndroidSoundManager.loopingStreamIds.add(streamId);
		}
	}
	
	@Override
	public void setRate(float pitch) {
		if (paused == 0) {
			soundPool.setRate(streamId, pitch);
		}
	}
}
