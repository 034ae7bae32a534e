package unnamed;

public class FlushAction extends Event {

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        World ctx2 = World.current;
        if (ctx2 != null) {
            ctx2.onPaused();
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        // nothing to read
    }
}
