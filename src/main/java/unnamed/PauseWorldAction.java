package unnamed;

public class PauseWorldAction extends Event {


    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        // With no current world nothing is paused, but the block still advances.
        if (World.current != null) {
            World.current.pause();
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
    }
}
