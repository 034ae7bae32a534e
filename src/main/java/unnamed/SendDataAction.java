package unnamed;

public class SendDataAction extends Event {



    public int id;
    public short kind;


    public short valueVar;
    public short nameVar;


    public byte mode = 0;

  public short[] payload = new short[0];




    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {


        // The value variable is narrowed to a short and passed as the task's checksum. The task
        // runs later, not here.
        SyncTask task = new SyncTask( id, kind, ctx.getName( nameVar),(short)(int)ctx.getPosition(valueVar),payload);


        TaskScheduler.getInstance().schedule(task);


        node.advance();
    }

    @Override
    public void load(DataReader r) {
        mode = r.readByte();
           valueVar = r.readShort();
         nameVar = r.readShort();
         id = r.readInt();
         kind = r.readShort();
         payload  = r.readShortArray();
    }
}
