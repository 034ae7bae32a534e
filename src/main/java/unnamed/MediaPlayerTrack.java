package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A music track played by a MediaPlayer that is already prepared. When it ends it flags its
 * index in GameData.flagsA.
 */
public class MediaPlayerTrack extends PlayableTrack {
	final MediaPlayer player;
	/**
	 * Starts true because the player arrives already prepared; only stop clears it.
	 */
	boolean prepared = true;
	boolean wasPlaying = false;

	MediaPlayerTrack(MediaPlayer player) {
		this.player = player;
	}

	@Override
	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	@Override
	public void playTrack(short musicIndex) {
		// A new listener on every play, so completion reports the index passed to the latest call.
		player.setOnCompletionListener(new MusicCompletionListener(this, musicIndex));
		try {
			// A stopped player has to be prepared again before it starts.
			if (!prepared) {
				player.prepare();
				prepared = true;
			}
			player.start();
		} catch (IOException e) {
			// If prepare throws, prepared stays false, so the next play tries to prepare again.
			e.printStackTrace();
		}
	}

	@Override
	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public void stop() {
		player.stop();
		prepared = false;
	}

	@Override
	public void release() {
		player.release();
	}
}
