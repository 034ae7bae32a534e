package unnamed;

public class LoadVariableAction extends Event {



    public int varIndex;
    public int sourceIndex;


    public byte mode = 0;

    @Override
    public void execute(GameData gameCtx, Skill skill, ActionBlock block) {
        World world = World.current;
        if (world != null) {
            switch (mode) {
                case 0: // store world.isBusy()
                    // Only mode 0 writes. Any other mode, or no world, leaves flagsA unchanged,
                    // and the block still advances.
                    gameCtx.flagsA[varIndex] = world.isBusy();
                    break;
            }
        }
        block.advance();
    }

    @Override
    public void load(DataReader r) {
        mode = r.readByte();                   // mode byte
         varIndex = r.readShort();          // target variable index
        sourceIndex = r.readShort();
    }
}
