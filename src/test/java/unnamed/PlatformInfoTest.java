package unnamed;

import android.os.Build;

import cn.eden.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlatformInfoTest {
	@Test
	public void deviceInfoComesFromTheDevice() {
		GameHost.start();
		Platform platform = Platform.getInstance();
		assertEquals(1, platform.getVersion());
		String id = platform.getDeviceId();
		// The round trip through UUID only gives back the same text if the id is a canonical UUID
		// string; the second call must return the same id.
		assertEquals(id, UUID.fromString(id).toString());
		assertEquals(id, platform.getDeviceId());
		assertTrue(platform.getHardwareInfo().startsWith(Build.MODEL + ";;;;"));
	}
}
