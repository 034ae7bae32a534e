package unnamed;

import android.os.Looper;

import cn.eden.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScriptBytes.op;
import static unnamed.ScriptBytes.skill;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	/** Streams the SoundPool started for the game's sounds. */
	static int playing(AndroidSoundManager sounds) {
		int count = 0;
		for (SoundPoolSound sound : sounds.sounds) {
			if (sound.streamId != 0) count++;
		}
		return count;
	}

	/**
	 * From the start, with sounds in the assets named in the data: 1072 loops the engine and plays
	 * the horn once, 1061 plays the crash by its number, 1057 loops the music; 1073 and 1075 stop
	 * the sounds. Pausing silences everything until resume; music that ends sets its flag. A sound
	 * read from its file path loops at its normal rate.
	 */
	@Test
	public void soundsFromTheAssetsPlayStopPauseAndFinish() {
		GameHost host = GameHost.start();
		// Every player reports a 1000 ms duration, so idling 1100 ms below carries the music past
		// its end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		host.surface(800, 480).frames(2);
		SceneRig.data(new String[0], new String[0],
				new String[] {"sfx/engine.wav", "sfx/horn.wav", "sfx/crash.wav", "music/race.mid"}, 1, 1, 0,
				new StreamUtil());
		AndroidSoundManager sounds = (AndroidSoundManager) SoundManager.getInstance();
		// Four paths give three SoundPool sounds; the .mid file goes to tracks instead.
		assertEquals(3, sounds.sounds.size());

		// The last short is 1 for the engine and 0 for the horn. Only the engine should then hold
		// a looping stream.
		ScriptBytes engine = op(0xFE).s(1072).b(0).str("sfx/engine.wav").s(80).s(1);
		skill(engine,
				op(0xFE).s(1072).b(0).str("sfx/horn.wav").s(100).s(0),
				op(0xFE).s(1061).b(0).s(2),
				op(0xFE).s(1057).s(3).z(true).s(100).s(0)).run();
		assertEquals(3, playing(sounds));
		// 1061 plays by number: entry 2 of paths is the crash.
		assertTrue(((SoundPoolSound) GameData.getInstance().getAudio(2)).streamId != 0);
		assertEquals(1, AndroidSoundManager.loopingStreamIds.size);
		// read from the assets: the SoundPool and the player were never given the bare path
		assertFalse(shadowOf(sounds.soundPool).wasPathPlayed("sfx/horn.wav"));
		MediaPlayerTrack music = sounds.tracks.get(0);
		assertTrue(music.isPlaying());
		assertTrue(music.player.isLooping());

		skill(op(0xFE).s(1073).b(0).str("sfx/horn.wav").s(0), op(0xFE).s(1075).b(0)).run();
		// Both sounds are stopped, so no looping stream is left.
		assertEquals(0, AndroidSoundManager.loopingStreamIds.size);

		SoundManager.getInstance().pauseAll();
		assertFalse(music.isPlaying());
		skill(engine).run();
		// Playing the engine while paused starts no looping stream.
		assertEquals(0, AndroidSoundManager.loopingStreamIds.size);
		SoundManager.getInstance().resumeAll();
		assertTrue(music.isPlaying());
		// With looping off the track can reach its end, which should set flag 0.
		music.setLooping(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(GameData.getInstance().flagsA[0]);

		// "sfx/skid.wav" is not in the level's paths, so it is read from its file path.
		skill(op(0xFE).s(1072).b(0).str("sfx/skid.wav").s(100).s(1)).run();
		assertEquals(1f, shadowOf(sounds.soundPool).getPathPlaybacks("sfx/skid.wav").get(0).rate, 0f);
	}
}
