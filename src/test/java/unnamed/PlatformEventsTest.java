package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import cn.eden.GameAppBase;
import cn.eden.GameHost;

import com.umeng.analytics.MobclickAgent;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScriptBytes.data;
import static unnamed.ScriptBytes.op;
import static unnamed.ScriptBytes.skill;

/**
 * The platform's script events (0xFE and a sub-code) run against the shell and the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformEventsTest {

	/**
	 * Work posted to the main thread (toasts, dialogs, purchase callbacks) only runs when the
	 * looper is idled, so events that post there need this before any assertion.
	 */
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
		// 1074 was given 500 as its duration: the dialog still shows after the first idle and is
		// gone once 500 ms of looper time have passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void callPhoneDials() {
		GameHost.start();
		// The 1112 event's short 0 indexes this names table, so the number dialled is names[0].
		GameData.getInstance().names = new String[] { "10086" };
		skill(op(0xFE).s(1112).b(0).s(0)).run();

		Intent dial = shadowOf(GameAppBase.context.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}

	/**
	 * 1022 logs an event; 1028 shares (event with its url as label) or, by title only, ends the share;
	 * 1029 takes an online config value into a var and a name.
	 */
	@Test
	public void analyticsEventAndShareReachUmeng() {
		GameHost.start();
		GameData g = data(2, 0);
		g.names = new String[] { "race_start", "http://race", "Race with me", "speed", "" };
		// 1029 reads the config value for names[3] ("speed") and splits it at the bar: "1.5|Fast"
		// puts 1.5 into variable 1 and "Fast" into names[4].
		MobclickAgent.params.put("speed", "1.5|Fast");
		skill(op(0xFE).s(1022).b(0).i(0).i(0).i(0).i(0).z(true).z(false).z(false)
				.i(0).s(0).i(0).s(0).i(0).s(0).i(0).s(0).i(0).s(0),
				share(false), share(true), op(0xFE).s(1029).b(0).i(3).i(1).i(4)).run();

		assertTrue(GameHost.logged("MobclickAgent", "event race_start"));
		assertTrue(GameHost.logged("MobclickAgent", "event share http://race"));
		assertTrue(GameHost.logged("MobclickAgent", "end share"));
		assertEquals(1.5f, g.getPosition(1), 1e-4);
		assertEquals("Fast", g.names[4]);
	}

	/** 1028: kind, ten flags, type, text 2, url 1, title "share", title only. */
	private static ScriptBytes share(boolean titleOnly) {
		return op(0xFE).s(1028).b(0).b(0, 0, 0, 0, 0, 0, 0, 0, 0, 0).i(0).i(2).i(1).str("share").z(titleOnly);
	}

	/**
	 * 1081 orders its paycode through the MM purchase on the UI thread: the answer is unpaid, and no
	 * variable, flag or name of the game changes.
	 */
	@Test
	public void payEventOrdersThroughMmUnpaid() {
		GameHost.start();
		// Checks that the purchase SDK finished initialising at start, before any order is placed.
		assertTrue(GameHost.logged("BaseActivity", "purchase init: " + Purchase.INIT_OK));
		GameData g = data(4, 2);
		g.names = new String[] { "coins" };
		// Vars and flags are written out before and after the event and compared byte for byte, so
		// any change to them fails the test.
		StreamUtil before = new StreamUtil();
		g.writeState(before);
		skill(op(0xFE).s(1081).b(0).str("Shop").str("Coins").str("1000 coins").str("30000000000001").s(200)).run();
		idle();

		assertTrue(GameHost.logged("BaseActivity", "order 30000000000001: unpaid"));
		StreamUtil after = new StreamUtil();
		g.writeState(after);
		assertArrayEquals(before.toByteArray(), after.toByteArray());
		assertArrayEquals(new String[] { "coins" }, g.names);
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
		// With 1125 after 1126 in the same skill, the close is called off: the activity is not
		// stopped and the view is not finishing.
		assertFalse(host.activity.stopped);
		assertFalse(host.view.finishing);

		skill(op(0xFE).s(1126).b(0)).run();
		assertTrue(host.activity.stopped);
		assertTrue(host.view.finishing);
		// The process kill only shows up once the controller has taken the activity through
		// destroy.
		host.controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
