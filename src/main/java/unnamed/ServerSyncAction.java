package unnamed;

public class ServerSyncAction extends Event {

    public int id;
    public short kind;



    public short valueVar;
    public short nameVar;


    public byte mode = 0;

    public Packet[] subActions = new Packet[0];

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        // The float slot value is truncated to int and then narrowed to short, so fractions are
        // dropped and values beyond the short range wrap.
        ServerSyncTask task = new ServerSyncTask( id, kind, ctx.getName( nameVar),(short)(int)ctx.getPosition(valueVar));
        TaskScheduler.getInstance().schedule(task);
        System.out.println("handle");
        node.advance();
    }

    @Override
    public void load(DataReader r) {
         // The read order (mode, value slot, name slot, id, kind, count, sub-actions) must match
         // the writer.
         mode = r.readByte();
           valueVar = r.readShort();
         nameVar = r.readShort();
         id = r.readInt();
         kind = r.readShort();
        short count = r.readShort();
        subActions = new Packet[count];
        for (int i = 0; i < count; i++) {
            subActions[i] = Packet.read(r);
        }
    }
}
