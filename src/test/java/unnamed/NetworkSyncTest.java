package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScriptBytes.*;

import cn.eden.GameHost;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkSyncTest {

    /** A stand-in server on a port a script var can hold (vars keep ports as shorts). */
    static GameServerStub server() throws Exception {
        // The start port lies between 15001 and 24999 even when nanoTime is negative, so it is
        // always below Short.MAX_VALUE. A port that fails to bind moves the search on by one.
        for (int port = 20000 + (int) (System.nanoTime() % 5000); ; port++) {
            try {
                return new GameServerStub(port);
            } catch (java.io.IOException used) {
            }
        }
    }

    /** Records block: one ScriptValues of one int. */
    static byte[] records(int value) {
        return new ScriptBytes().s(1).s(0, 1).b(1).i(value).out.toByteArray();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most about five seconds before the assertion decides.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }

    /**
     * 2001 syncs the save slot with the server (newer records and the server time), 2000 fetches a
     * file inline, and 2002 sends script values and takes back the server's.
     */
    @Test
    public void saveSyncAndDataSendAgainstTheServer() throws Exception {
        GameHost.start();
        GameServerStub server = server();
        GameData g = data(100, 0);
        g.names = new String[] {"localhost"};
        // Zero marks the server time as not yet received; await waits for 2001 to replace it.
        g.time = 0;
        // Var 1 carries the server's port to the network ops.
        g.setScale(1, server.server.getLocalPort());
        // 2001 should bring back global's records (42) and slot version 5. 2000 fetches
        // global.bin's 43.
        server.putSave("global", 3, 5, records(42));
        server.putSave("global.bin", 0, 0, records(43));
        ScriptManager.getInstance().load(new ScriptBytes().s(1).s(1).b(0).s(2).s(1).b(0).s(3).reader());

        // its packet list (a Hello, then an Ack) is read in full, so the next event is intact
        skill(op(0xFE).s(2001).b(0).s(1, 0).i(7).s(1).s(2).s(1).b(0).str("global").i(-1).s(10), mark(5)).run();
        await(() -> g.time != 0);
        assertEquals(42, g.records[0].getInt(0));
        assertTrue(Math.abs(g.time - System.currentTimeMillis()) < 60000);
        // The synced save is stored locally under the slot name "globalnew".
        SaveSlot slot = new SaveSlot("globalnew");
        assertTrue(slot.load());
        assertEquals(5, slot.version);
        assertEquals(1, g.getPosition(5), 1e-4);

        // The first block's mark 4 runs once the file arrives, and the fetched records replace the
        // synced 42 with 43.
        skill(op(0xFE).s(2000).z(false).block(mark(4)).block().b(0).s(1, 0, 0)).run();
        assertEquals(1, g.getPosition(4), 1e-4);
        assertEquals(43, g.records[0].getInt(0));

        g.setScale(2, 77);
        skill(op(0xFE).s(2002).b(0).s(1, 0).i(8).s(1).s(1, 0)).run();
        // 77 goes out from var 2 and must come back from the server into var 3.
        await(() -> g.getPosition(3) == 77);
        server.close();
    }

    /** 2000 closes its connection when the server's reply breaks off. */
    @Test
    public void syncClosesTheConnectionWhenTheReplyBreaksOff() throws Exception {
        GameHost.start();
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        GameData g = data(2, 0);
        g.names = new String[] {"localhost"};
        g.setScale(1, server.getLocalPort());
        FutureTask<Integer> closed = new FutureTask<>(() -> {
            Socket client = server.accept();
            // Ending the server's output at once gives the game an empty reply that breaks off.
            client.shutdownOutput();
            // If the game never closes its side, the read times out after two seconds.
            // closed.get() then throws and the test fails.
            client.setSoTimeout(2000);
            InputStream in = client.getInputStream();
            while (in.read() != -1) ;
            return 0;
        });
        new Thread(closed).start();
        skill(op(0xFE).s(2000).z(false).block().block().b(0).s(1, 0, 0)).run();
        closed.get();
        server.close();
    }
}
