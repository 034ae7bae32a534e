package cn.eden;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.DataReader;
import unnamed.Event;
import unnamed.GameData;
import unnamed.StreamUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform's script events, written as the script data holds them (0xFE, sub-code, fields) and
 * run through Event.read and their ActionBlock.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellEventsTest {

	private static StreamUtil block(int events) {
		StreamUtil w = new StreamUtil();
		w.writeByte(0xFF);
		w.writeShort(events);
		return w;
	}

	private static void event(StreamUtil w, int subCode) {
		w.writeByte(0xFE);
		w.writeShort(subCode);
	}

	private static void run(StreamUtil w) {
		Event.read(new DataReader(w.toByteArray())).execute(GameData.getInstance(), null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void toastAndDialogAreShown() {
		GameHost.start();
		StreamUtil w = block(3);
		event(w, 1076);
		w.writeByte(0);
		w.writeString("online");
		w.writeString("long");
		event(w, 1071);
		w.writeByte(0);
		w.writeString("Race");
		w.writeString("Ready?");
		event(w, 1074);
		w.writeByte(0);
		w.writeString("Race");
		w.writeShort(500);
		run(w);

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
		StreamUtil w = block(1);
		event(w, 1112);
		w.writeByte(0);
		w.writeShort(0);
		run(w);

		Intent dial = shadowOf(GameAppBase.context.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}

	@Test
	public void analyticsEventReachesUmeng() {
		GameHost.start();
		GameData.getInstance().names = new String[] { "race_start" };
		StreamUtil w = block(1);
		event(w, 1022);
		w.writeByte(0);
		w.writeInt(0);
		w.writeInt(0);
		w.writeInt(0);
		w.writeInt(0);
		w.writeBoolean(true);
		w.writeBoolean(false);
		w.writeBoolean(false);
		for (int i = 0; i < 5; i++) {
			w.writeInt(0);
			w.writeShort(0);
		}
		run(w);

		assertTrue(GameHost.logged("MobclickAgent", "event race_start"));
	}

	@Test
	public void qihoo360LoginStaysSignedOut() {
		GameHost.start();
		StreamUtil w = block(1);
		event(w, 1127);
		w.writeByte(0);
		w.writeShort(5);
		run(w);

		assertTrue(GameHost.logged("Qihoo360Sdk", "login 5: signed out"));
	}
}
