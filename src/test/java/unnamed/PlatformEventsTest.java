package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import cn.eden.GameAppBase;
import cn.eden.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScriptBytes.op;
import static unnamed.ScriptBytes.skill;

/**
 * The platform's script events (0xFE and a sub-code) run against the shell and the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformEventsTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void toastAndDialogAreShown() {
		GameHost.start();
		skill(op(0xFE).s(1076).b(0).str("online").str("long"),
				op(0xFE).s(1071).b(0).str("Race").str("Ready?"),
				op(0xFE).s(1074).b(0).str("Race").s(500)).run();
		idle();

		assertEquals("online", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void callPhoneDials() {
		GameHost.start();
		GameData.getInstance().names = new String[] { "10086" };
		skill(op(0xFE).s(1112).b(0).s(0)).run();

		Intent dial = shadowOf(GameAppBase.context.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}

	@Test
	public void analyticsEventReachesUmeng() {
		GameHost.start();
		GameData.getInstance().names = new String[] { "race_start" };
		skill(op(0xFE).s(1022).b(0).i(0).i(0).i(0).i(0).z(true).z(false).z(false)
				.i(0).s(0).i(0).s(0).i(0).s(0).i(0).s(0).i(0).s(0)).run();

		assertTrue(GameHost.logged("MobclickAgent", "event race_start"));
	}

	@Test
	public void qihoo360LoginStaysSignedOut() {
		GameHost.start();
		skill(op(0xFE).s(1127).b(0).s(5)).run();

		assertTrue(GameHost.logged("Qihoo360Sdk", "login 5: signed out"));
	}

	/**
	 * 1126 closes the game: the view's active flag makes the renderer finish the activity after the
	 * frame, and the process ends with it. 1125 after it calls the close off.
	 */
	@Test
	public void closeEndsTheGameUnlessLaunchFollows() {
		GameHost host = GameHost.start();
		skill(op(0xFE).s(1126).b(0), op(0xFE).s(1125).b(0)).run();
		assertFalse(host.activity.stopped);
		assertFalse(host.view.active);

		skill(op(0xFE).s(1126).b(0)).run();
		assertTrue(host.activity.stopped);
		assertTrue(host.view.active);
		host.controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
