package unnamed;

public class ResetLinksAction extends Event {


    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        // With no current world the action does nothing but still advances.
        if (World.current != null) {
            World.current.resetLinks();
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
    }
}
