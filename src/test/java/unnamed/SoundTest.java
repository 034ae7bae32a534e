package unnamed;

import android.os.Looper;

import cn.eden.GameHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void effectAndMusicPlayPauseAndFinish() throws Exception {
		GameHost.start();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		String effectPath = folder.newFile("engine.wav").getPath();
		String musicPath = folder.newFile("race.ogg").getPath();
		ResourceLoaderImpl sounds = (ResourceLoaderImpl) SoundManager.getInstance();

		SoundManager.getInstance().stopSounds();
		SoundEffect effect = SoundManager.loadSound(effectPath);
		effect.playLoop(0.5f);
		assertTrue(shadowOf(sounds.soundPool).wasPathPlayed(effectPath));
		assertEquals(1, ResourceLoaderImpl.loopingStreamIds.size);
		SoundManager.getInstance().stopSounds();
		assertEquals(0, ResourceLoaderImpl.loopingStreamIds.size);

		GameData.getInstance().flagsA = new boolean[1];
		PlayableTrack music = SoundManager.loadMusic(musicPath);
		music.playTrack((short) 0);
		assertTrue(music.isPlaying());
		SoundManager.getInstance().pauseAll();
		assertFalse(music.isPlaying());
		shadowOf(sounds.soundPool).clearPlayed();
		effect.playLoop(0.5f);
		assertFalse(shadowOf(sounds.soundPool).wasPathPlayed(effectPath));
		SoundManager.getInstance().resumeAll();
		assertTrue(music.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(GameData.getInstance().flagsA[0]);
	}
}
