package unnamed;

/**
 * Sequence of child events run in order, tracking its position and run state.
 */
public class ActionBlock extends Event {

    public static final int IDLE = 0;

    public static final int RUNNING = 1;

    public static final int COMPLETED = 2;

    public static final int SUSPENDED = 3;

    public static final int ABORTED = 4;

    private ActionBlock parent;

    /**
     * Index of the next child to run; children advance it themselves.
     */
    public int index = 0;

    public int state;

    public Event[] children;


    public ActionBlock() {
        this.state = IDLE;
        this.children = new Event[0];
    }

    /**
     * Idle means not started or reset.
     */
    public final boolean isIdle() {
        return this.state == IDLE;
    }

    /**
     * The "reset" function.
     */
    public void reset() {
        this.index = 0;
        this.state = IDLE;
    }

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock script) {
        // The parent is remembered so that complete() and abort() can propagate upward; a
        // top-level block gets a null parent.
        this.parent = script;
        // The state is forced to RUNNING, so a block that was suspended resumes from its saved
        // index.
        start();

        // Children advance the index themselves; a suspended or aborted block keeps its position.
        while (state == RUNNING && index < children.length) {
            // A child that neither advances nor changes the state would make this loop spin
            // forever.
            children[index].execute(gameData, skill, this);
        }

        // A finished block rewinds for its next run; a SUSPENDED block keeps its index so it can
        // resume, and an ABORTED block stays aborted.
        if (state == RUNNING || state == COMPLETED) {
            reset();
        }
    }


    @Override
    public void load(DataReader reader) {
        readChildren(reader);
    }

    public void suspend() {
        this.state = SUSPENDED;
    }

    /**
     * Completion also ends every enclosing block, because the parents' loops stop on a state that
     * is not RUNNING.
     */
    public void complete() {
        this.state = COMPLETED;
        if (parent != null) {
            parent.complete();
        }
    }

    public void readChildren(DataReader reader) {
        this.children = new Event[reader.readShort()];
        for (int i = 0; i < this.children.length; i++) {
            this.children[i] = Event.read(reader);
        }
    }

    /**
     * Abort rewinds the index, unlike suspend, and cascades to every enclosing block.
     */
    public void abort() {
        this.index = 0;
        this.state = ABORTED;
        if (parent != null) {
            parent.abort();
        }
    }

    public void start() {
        this.state = RUNNING;
    }

    /**
     * An aborted block stays rewound until it runs again, so the container that ran it cannot move
     * it past its first child.
     */
    public final void advance() {
        if (this.state != ABORTED) {
            this.index++;
        }
    }

}
