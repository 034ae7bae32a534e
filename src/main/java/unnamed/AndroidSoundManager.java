package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.badlogic.gdx.utils.IntArray;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Android sound manager: effects in a SoundPool, music in MediaPlayers. Like
 * AndroidFileStorage.openFile, a name is looked up in the APK's assets first and otherwise read as
 * a file path.
 */
public class AndroidSoundManager extends SoundManager {
	/** Streams started by SoundPoolSound.playLoop, which only stop when told to. */
	static final IntArray loopingStreamIds = new IntArray();

	final Activity activity;
	final SoundPool soundPool;
	final AudioManager audioManager;
	final ArrayList<SoundPoolSound> sounds = new ArrayList<SoundPoolSound>();
	final ArrayList<MediaPlayerTrack> tracks = new ArrayList<MediaPlayerTrack>();

	public AndroidSoundManager(Activity activity) {
		this.activity = activity;
		// At most 16 streams at once. Effects use the music stream, which the volume keys control
		// (see below).
		soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Assets are named like the engine's files, with or without the leading slash.
	 */
	AssetFileDescriptor openAsset(String filename) throws IOException {
		// openFd throws for assets that are stored compressed; the caller then falls back to
		// treating the name as a file path.
		return activity.getAssets().openFd(filename.startsWith("/") ? filename.substring(1) : filename);
	}

	/**
	 * A sound that cannot be read gets sound id 0, which the pool never plays.
	 */
	@Override
	protected SoundEffect createSound(String filename) {
		int soundId;
		try {
			AssetFileDescriptor fd = openAsset(filename);
			soundId = soundPool.load(fd, 1);
			fd.close();
		} catch (IOException e) {
			soundId = soundPool.load(filename, 1);
		}
		SoundPoolSound sound = new SoundPoolSound(soundPool, audioManager, soundId);
		sounds.add(sound);
		return sound;
	}

	@Override
	protected PlayableTrack createMusic(String filename) {
		MediaPlayer player = new MediaPlayer();
		try {
			try {
				AssetFileDescriptor fd = openAsset(filename);
				// An asset lives inside the APK, so the player needs its offset and length within
				// that file.
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
			} catch (IOException e) {
				player.setDataSource(filename);
			}
			// A file that fails to open or prepare still yields a registered track.
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		MediaPlayerTrack track = new MediaPlayerTrack(player);
		tracks.add(track);
		return track;
	}

	@Override
	public void stopSounds() {
		for (int i = 0; i < sounds.size(); i++) {
			// Stops the last stream each sound started.
			soundPool.stop(sounds.get(i).streamId);
		}
		for (int i = 0; i < loopingStreamIds.size; i++) {
			soundPool.stop(loopingStreamIds.get(i));
		}
		// The ids are cleared so that streams already stopped are not stopped again.
		loopingStreamIds.clear();
	}

	@Override
	public void stopMusic() {
		for (int i = 0; i < tracks.size(); i++) {
			if (tracks.get(i).isPlaying()) {
				tracks.get(i).stop();
			}
		}
	}

	/**
	 * Pauses every stream and playing track; sounds ignore calls until resumeAll.
	 */
	@Override
	public void pauseAll() {
		// autoPause pauses every active stream. paused = 1 makes each sound ignore calls until
		// resumeAll.
		soundPool.autoPause();
		for (int i = 0; i < sounds.size(); i++) {
			sounds.get(i).paused = 1;
		}
		for (int i = 0; i < tracks.size(); i++) {
			MediaPlayerTrack track = tracks.get(i);
			// Records which tracks were playing, so resumeAll restarts only those.
			track.wasPlaying = track.isPlaying();
			if (track.wasPlaying) {
				track.player.pause();
			}
		}
	}

	@Override
	public void resumeAll() {
		soundPool.autoResume();
		for (int i = 0; i < sounds.size(); i++) {
			sounds.get(i).paused = 0;
		}
		for (int i = 0; i < tracks.size(); i++) {
			MediaPlayerTrack track = tracks.get(i);
			if (track.wasPlaying) {
				track.player.start();
				// The flag is reset so that a second resumeAll does not restart the track.
				track.wasPlaying = false;
			}
		}
	}
}
