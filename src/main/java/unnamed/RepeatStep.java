package unnamed;

public class RepeatStep extends ActionBlock {


    @Override
    public void run(GameData ctx, Skill skill, ActionBlock node) {
        do {
            super.run(ctx, skill, node);
        } while (isIdle());
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        super.readChildren(r);
    }

    @Override
    public void abort() {
        this.index = 0;
        this.state = 4;
    }
}
