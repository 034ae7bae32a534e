package unnamed;

public class PauseAction extends Event {

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        node.complete();
    }

    @Override
    public void load(DataReader r) {
    }
}
