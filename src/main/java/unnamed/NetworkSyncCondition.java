package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a connection named by nameVar with the id in idVar, sends a hello and an ack, then reads
 * exactly two replies.
 */
public class NetworkSyncCondition extends BranchNode {

    public short idVar;
    public short nameVar;


    public byte mode = 0;

     public Packet  [] subActions = new Packet[0];




    @Override
    public void readParams(DataReader r) {
        mode = r.readByte();
        idVar = r.readShort();
        nameVar = r.readShort();

        // count is a signed short. The sub-packets follow it directly, in order.
        short count = r.readShort();
        subActions = new Packet[count];
        for (int i = 0; i < count; i++) {
            subActions[i] = Packet.read(r);
        }
    }

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {
        boolean result = false;

        Resource resource = Resource.current();
        if (resource.open(ctx.getName(nameVar), (int)ctx.getPosition(idVar))) {
            OutputStream   out = resource.getOutputStream();
            try {
                HelloPacket packet1 = new HelloPacket();
                packet1.set("global.bin", (byte) 0,-1);
                byte[] data1 = packet1.toBytes();
                StreamUtil.writePacket(out,data1);

                AckPacket packet = new AckPacket();
                byte[] data = packet.toBytes();
                StreamUtil.writePacket(out,data);

                InputStream input = resource.getInputStream();

                // Exactly two replies are read: type 1 carries records, type 10 a long time value,
                // and any other type is only logged.
                for (int i = 0; i < 2; i++) {
                    byte[] bytes=  DataReader.readPacket(input);
                    DataReader d = new DataReader(bytes);

                    int packetType = d.readShort();
                    switch (packetType) {
                        case 1:
                            int dataType = d.readByte();
                            byte[] bytes1 = d.readBytes();
                            DataReader reader = new DataReader(bytes1);
                            ctx.readRecords(reader);
                            break;

                        case 10:
                            long serverTime = d.readLong();
                            GameData game = GameData.getInstance();
                            game.time = serverTime;
                            break;


                        default:
                            System.out.println("error:"+packetType);
                            break;
                    }




                }






                System.out.println(" 11-------------");
                // Returns true once both replies are handled; any exception falls through to
                // false.
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // After a successful open, the connection is closed on every path.
                resource.close();
            }
        }
        System.out.println(" 22-------------");
        return result;
    }
}
