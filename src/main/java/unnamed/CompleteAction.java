package unnamed;

public class CompleteAction extends Event {

    /**
     * Completes the block instead of advancing it; the stream holds no parameters for this event.
     */
    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        node.complete();
    }

    @Override
    public void load(DataReader r) {
    }
}
