package cn.eden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.FormManager;
import unnamed.GameLoop;

/**
 * The start: runs the shipped game under Robolectric for -Dframes frames (60 unless given) on an
 * 800x480 surface and shows the game's own output (its log lines go to standard output).
 * Run with: mvn -q test -Dtest=GameStart -Dframes=600
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void run() {
		// The game's Log lines also go to standard output instead of being kept only in ShadowLog.
		ShadowLog.stream = System.out;
		// Integer.getInteger falls back to 60 when the property is missing or is not a number.
		int frames = Integer.getInteger("frames", 60);
		GameHost.start().surface(800, 480).frames(frames);
		System.out.println("ran " + frames + " frames; game state " + GameLoop.getInstance().state + ", form "
				+ FormManager.getInstance().current.getName());
	}
}
