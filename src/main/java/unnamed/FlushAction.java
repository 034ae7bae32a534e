package unnamed;

public class FlushAction extends Event {

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        World world = World.current;
        if (world != null) {
            // onPaused runs only when a world exists; the node always advances.
            world.onPaused();
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        // nothing to read
    }
}
