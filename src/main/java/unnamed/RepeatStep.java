package unnamed;

public class RepeatStep extends ActionBlock {


    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        // The body repeats until it breaks (abort) or waits (suspend), or until a complete() inside
        // it has ended the enclosing block.
        do {
            super.execute(ctx, skill, node);
        } while (isIdle() && node.state == RUNNING);
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        super.readChildren(r);
    }

    @Override
    public void abort() {
        // Resetting index makes the next run start at the first child.
        this.index = 0;
        this.state = ABORTED;
    }
}
