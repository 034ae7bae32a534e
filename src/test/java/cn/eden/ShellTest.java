package cn.eden;

import android.os.Looper;

import cn.eden.ui.CustomProgressDialog;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameLoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		host.activity.order("30000000000001");
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(GameHost.logged("BaseActivity", "order 30000000000001: unpaid"));
	}
}
