package unnamed;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * A TCP session: path is the host and index the port.
 */
public class SocketResource extends Resource {
	Socket socket;

	public SocketResource(Activity activity) {
	}

	@Override
	protected boolean onOpen() {
		try {
			// This blocks until connected or failed. A failure is printed and reported as false.
			socket = new Socket(path, index);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public InputStream getInputStream() {
		try {
			// Use only after onOpen returned true. An I/O error returns null instead of throwing.
			return socket.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public OutputStream getOutputStream() {
		try {
			return socket.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void close() {
		// The resource is marked closed before the socket closes, so a failing close still leaves
		// it closed.
		opened = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
