package cn.eden;

import android.app.NotificationManager;
import android.content.Intent;

import cn.eden.ui.CustomProgressDialog;
import cn.eden.ui.InformService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Clock;
import unnamed.GameLoop;

import java.io.OutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	/** The first frame's time runs from the renderer's start. */
	@Test
	public void loadingBarShowsWhileTheGameLoads() {
		GameHost host = GameHost.start().surface(800, 480).frames(1);
		// The bound of under a minute rules out a wall-clock value.
		assertTrue(Clock.frameTime >= 0 && Clock.frameTime < 60000);
		host.frames(1);

		assertEquals(2, GameLoop.getInstance().state);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof CustomProgressDialog);
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
	}

	/**
	 * Stopped, the game starts InformService with the shell's delay; the service posts its one
	 * notification once the delay has run out, and coming back stops it.
	 */
	@Test
	public void notificationFollowsTheDelayWhileTheGameIsStopped() {
		GameHost host = GameHost.start();
		host.controller.pause().stop();
		// This is null if stopping started nothing, and the next line would then throw.
		Intent started = shadowOf(host.activity).getNextStartedService();
		assertEquals(InformService.class.getName(), started.getComponent().getClassName());
		InformService service = Robolectric.buildService(InformService.class, started).create()
				.startCommand(0, 1).get();
		// the service's timer ticks once a second; the test runs its ticks itself
		service.timer.cancel();
		NotificationManager notifications = service.getSystemService(NotificationManager.class);
		PrintStream out = System.out;
		// Standard output is muted during the countdown ticks and restored before the assertions.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		// With a delay of n, ticks 1 to n-1 post nothing. Ticks n and n+1 then leave exactly one
		// notification, not two.
		for (int second = 1; second < GameAppBase.INFORM_DELAY; second++) {
			service.task.run();
		}
		System.setOut(out);
		assertEquals(0, shadowOf(notifications).size());
		service.task.run();
		service.task.run();
		assertEquals(1, shadowOf(notifications).size());

		// Coming back must stop the service that stopping started.
		host.controller.restart().resume();
		assertEquals(InformService.class.getName(),
				shadowOf(host.activity).getNextStoppedService().getComponent().getClassName());
	}
}
