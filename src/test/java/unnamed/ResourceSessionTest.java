package unnamed;

import cn.eden.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResourceSessionTest {
	@Test
	public void sessionTalksToASocketOnThisMachine() throws Exception {
		GameHost.start();
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread echo = new Thread(() -> {
			try (Socket client = server.accept()) {
				byte[] bytes = new byte[3];
				client.getInputStream().read(bytes);
				client.getOutputStream().write(bytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		echo.start();

		Resource session = Resource.current();
		assertTrue(session.open("127.0.0.1", server.getLocalPort()));
		session.getOutputStream().write(new byte[] { 4, 5, 6 });
		byte[] reply = new byte[3];
		InputStream in = session.getInputStream();
		for (int n = 0; n < 3; n += in.read(reply, n, 3 - n)) {
		}
		assertArrayEquals(new byte[] { 4, 5, 6 }, reply);
		session.close();
		echo.join(5000);

		int closedPort = server.getLocalPort();
		server.close();
		assertFalse(Resource.current().open("127.0.0.1", closedPort));
	}
}
