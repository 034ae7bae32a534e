package cn.eden;

import unnamed.EffectPlayer;
import unnamed.GameData;

/**
 * Plays the game's sound effect number id.
 */
public class AndroidEffectPlayer extends EffectPlayer {

	@Override
	public void playEffect(short id) {
		// Playback goes through resume(), so the effect sounds only while music is enabled.
		GameData.getInstance().getAudio(id).resume();
	}
}
