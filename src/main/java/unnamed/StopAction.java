package unnamed;

public class StopAction extends Event {

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        // Aborts instead of advancing, so the block does not continue.
        node.abort();
    }

    @Override
    public void load(DataReader r) {
        // nothing to read
    }
}
