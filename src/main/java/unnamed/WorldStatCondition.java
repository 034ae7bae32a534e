package unnamed;

public class WorldStatCondition extends BranchNode {

    public short leftVar;
    public short rightVar;

    public byte mode = 0;
    public byte op = 0;


    @Override
    public void readParams(DataReader r) {
        mode = r.readByte();      // mode
        op = r.readByte();         // operator
        leftVar = r.readShort();  // left var index
        rightVar = r.readShort(); // right var index
    }

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {

        // mode is read but not used here
        World world = World.current;
        if (world != null) {
            // Returns whatever moveCamera gives for op and the two variable values. With no world
            // the result is false.
            return world.getCamera().moveCamera(op, ctx.getPosition( leftVar),ctx.getPosition( rightVar));
        }
        return false;
    }
}
