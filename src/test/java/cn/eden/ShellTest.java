package cn.eden;

import cn.eden.ui.CustomProgressDialog;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameLoop;
import unnamed.OrderTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	@Test
	public void loadingBarShowsWhileTheGameLoads() {
		GameHost.start().surface(800, 480).frames(2);

		assertEquals(2, GameLoop.getInstance().state);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof CustomProgressDialog);
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
	}

	@Test
	public void mmOrderIsAnsweredUnpaid() {
		GameHost host = GameHost.start();
		assertTrue(GameHost.logged("BaseActivity", "purchase init: " + Purchase.INIT_OK));
		new OrderTask(host.activity, "30000000000001").run();

		assertTrue(GameHost.logged("BaseActivity", "order 30000000000001: unpaid"));
	}
}
