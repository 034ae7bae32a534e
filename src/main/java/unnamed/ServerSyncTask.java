package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Syncs the "globalnew" save slot with a server and receives the server time; execute returns true
 * only after two server packets are handled and the session is closed.
 */
public class ServerSyncTask extends AbstractTask {
	Resource session;
	String host;
	int port;

	public ServerSyncTask(int id, short priority, String host, int port) {
		super(id, priority);
		this.host = host;
		this.port = port;
	}

	@Override
	public boolean execute() {
		session = Resource.current();
		SaveSlot saveSlot = new SaveSlot("globalnew");
		// Version -1 is sent when no local slot loads, so the server sees the client as holding no
		// data.
		int version = -1;
		if (saveSlot.load()) {
			version = saveSlot.version;
			try {
				GameData.getInstance().readRecords(
						new DataReader(saveSlot.data));
			} catch (Exception _ex) {
				_ex.printStackTrace();
			}
		}

		// A failed open returns false without touching the session further; any exception inside
		// the exchange also ends in false.
		if (session.open(host, port)) {
			try {
				OutputStream os = session.getOutputStream();
				InputStream is = session.getInputStream();

				HelloPacket hello = new HelloPacket();
				hello.set("global", (byte) 0, version);
				byte[] rp = hello.toBytes();
				StreamUtil.writePacket(os, rp);

				System.out.println(" 1 ");

				rp = new AckPacket().toBytes();
				StreamUtil.writePacket(os, rp);
				
				System.out.println(" 2 ");
				
				// Exactly two replies are read, in any order; a null packet aborts with false.
				for (int i = 0; i < 2; i++) {
					byte[] p = DataReader.readPacket(is);
					if (p == null)
						return false;

					DataReader reader = new DataReader(p);
					short command = reader.readShort();
					System.out.println("cmd :" + command);
					switch (command) {
					case 0x0001:
						saveSlot.type = reader.readByte();
						byte update = reader.readByte();
						System.out.println(reader.dump());
						System.out.println(update);
						// Only update flag 0 carries a version and payload; the records are
						// applied before the slot is saved, so a parse failure skips the save.
						if (update == 0x00) {							
							saveSlot.version = reader.readInt();
							byte[] rdata = reader.readBytes();
							GameData.getInstance().readRecords(
									new DataReader(rdata));
							saveSlot.data = rdata;

							System.out.println(reader.offset + " "
									+ reader.buffer.length);
							saveSlot.save();
						}
						break;
					case 0x000a:
						// Server time is stored in milliseconds; DateTimeCommand treats 0 as "not
						// received".
						long serverTime = reader.readLong();
						GameData.getInstance().time = serverTime;
						break;
					default:
						System.out.println("error:" + command);
						break;
					}

				}

				System.out.println(" 11-------------");
				return true;
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				session.close();
			}
		} else {
			return false;
		}

		return false;
	}

	@Override
	public void cancel() {
		// Assumes execute has already set session; cancel before execute would throw.
		session.close();
	}
}
