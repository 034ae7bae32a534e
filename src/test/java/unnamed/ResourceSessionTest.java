package unnamed;

import cn.eden.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ResourceSessionTest {
	/**
	 * A session to a port nobody listens on does not open. (A session that talks is NetworkSyncTest's
	 * run against the game server stand-in.)
	 */
	@Test
	public void sessionToAClosedPortDoesNotOpen() throws Exception {
		GameHost.start();
		// Port 0 lets the system pick a free port; closing the socket leaves that port with no
		// listener.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int closedPort = server.getLocalPort();
		server.close();
		assertFalse(Resource.current().open("127.0.0.1", closedPort));
	}
}
