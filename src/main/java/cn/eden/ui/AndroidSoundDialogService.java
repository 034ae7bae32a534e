package cn.eden.ui;

import cn.eden.GameAppBase;

import unnamed.SoundDialogService;
import unnamed.SoundEffect;
import unnamed.SoundManager;

import java.util.HashMap;

/**
 * Named sounds through the engine's SoundManager, and the activity's message dialog.
 */
public class AndroidSoundDialogService extends SoundDialogService {
	final GameAppBase activity;
	/**
	 * Keeps one SoundEffect per name. Entries are never removed.
	 */
	final HashMap<String, SoundEffect> sounds = new HashMap<String, SoundEffect>();

	public AndroidSoundDialogService(GameAppBase activity) {
		this.activity = activity;
	}

	/**
	 * The sound file name, loaded on first use.
	 */
	SoundEffect sound(String name) {
		SoundEffect sound = sounds.get(name);
		if (sound == null) {
			sound = SoundManager.loadSound(name);
			sounds.put(name, sound);
		}
		return sound;
	}

	/**
	 * volume is in percent; loops other than 0 loop the sound until it is stopped.
	 */
	@Override
	public void playSound(String name, short loops, short volume) {
		SoundEffect sound = sound(name);
		if (loops != 0) {
			// Volume is given in percent: 50 becomes 0.5.
			sound.playLoop(volume / 100f);
		} else {
			sound.resume();
			// The volume is set after resume(), so it applies to the sound that has just started.
			sound.setVolume(volume / 100f);
		}
	}

	@Override
	public void stopSound(String name, short channel) {
		// Uses get rather than sound(), so stopping a name that never played loads nothing.
		// channel is not used.
		SoundEffect sound = sounds.get(name);
		if (sound != null) {
			sound.stop();
		}
	}

	@Override
	public void stopAllSounds() {
		// Stops every sound in SoundManager, including ones this map never loaded.
		SoundManager.getInstance().stopSounds();
	}

	@Override
	public void showDialog(String title, String message) {
		activity.dialog.open(title, message);
	}

	/**
	 * There is one dialog, whatever its name; delay is in milliseconds.
	 */
	@Override
	public void hideDialog(String name, short delay) {
		activity.dialog.close(delay);
	}
}
