package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

/*
 * Stand-in for the game's remote TCP game server, which ServerSyncTask (2001),
 * NetworkSyncCondition (2000) and SyncTask (2002) talk to. It listens on this machine only and
 * speaks their framing: each packet is StreamUtil.writePacket's frame (short length + bytes).
 * - Hello (short 1, byte flags, str name, int version): a save slot name is answered with
 *   short 1, byte type, byte update, and for update 0 the newer int version and the bytes;
 *   update 1 means the client's version is current. A file name (with a '.') is answered with
 *   short 1, byte type, bytes.
 * - Ack (short 10): answered with short 10 and the server time (long, ms).
 * - Script block (short 100 + id, values): answered with the same block, so the script's input
 *   values are the ones it sent (the stand-in holds no game logic of its own).
 */
public class GameServerStub implements Runnable {

	ServerSocket server;
	/** name -> {Byte type, Integer version, byte[] data} */
	Hashtable saves = new Hashtable();

	public GameServerStub(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this, "GameServerStub");
		t.setDaemon(true);
		t.start();
	}

	/** Stores a save slot or file on the server. */
	public void putSave(String name, int type, int version, byte[] data) {
		saves.put(name, new Object[] { Byte.valueOf((byte) type), Integer.valueOf(version), data });
	}

	public void close() throws IOException {
		server.close();
	}

	public void run() {
		try {
			while (true) {
				final Socket client = server.accept();
				new Thread(new Runnable() {
					public void run() {
						serve(client);
					}
				}).start();
			}
		} catch (IOException closed) {
		}
	}

	void serve(Socket client) {
		try {
			InputStream in = client.getInputStream();
			OutputStream out = client.getOutputStream();
			byte[] packet;
			while ((packet = DataReader.readPacket(in)) != null) {
				StreamUtil.writePacket(out, answer(new DataReader(packet)));
			}
			client.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	byte[] answer(DataReader r) {
		short code = r.readShort();
		StreamUtil reply = new StreamUtil();
		reply.writeShort(code);
		if (code == 1) {
			r.readByte();
			String name = r.readString();
			int version = r.readInt();
			Object[] save = (Object[]) saves.get(name);
			reply.writeByte(save == null ? 0 : ((Byte) save[0]).byteValue());
			if (name.indexOf('.') >= 0) {
				reply.writeBytes(save == null ? new byte[0] : (byte[]) save[2]);
			} else if (save != null && ((Integer) save[1]).intValue() > version) {
				reply.writeByte(0);
				reply.writeInt(((Integer) save[1]).intValue());
				reply.writeBytes((byte[]) save[2]);
			} else {
				reply.writeByte(1);
			}
		} else if (code == 10) {
			long now = System.currentTimeMillis();
			reply.writeInt((int) (now >>> 32));
			reply.writeInt((int) now);
		} else {
			for (int i = r.offset; i < r.buffer.length; i++) {
				reply.writeByte(r.buffer[i]);
			}
		}
		return reply.toByteArray();
	}
}
