/*
 * Holds a named list of branches that run runs in order against the shared GameData. read fills
 * the name, two position shorts, a byte-counted branch list, and an optional prologue and
 * epilogue. copy builds a per-owner instance that shares the decoded branches.
 */
package unnamed;

/**
 * A named script made of condition branches, with an optional prologue and epilogue branch.
 */
public class Skill {

    public SceneObject owner;

    public String name;

    public boolean[] flags;

    public Transform state;

    public Branch[] nodes;

    public Branch prologue;

    public Branch epilogue;


    public Skill() {
        this("");
    }

    public Skill(String name) {
        // Seven flags, addressed by the flag slot of a branch that has mask bit 8 set.
        this.flags = new boolean[7];
        this.name = name;
        // A new skill holds one default branch, whose empty block runs nothing.
        this.nodes = new Branch[1];
        this.nodes[0] = new Branch();
        this.state = new Transform();
    }

    public SceneObject getOwner() {
        return this.owner;
    }

    public void setOwner(SceneObject owner) {
        this.owner = owner;
    }


    public void read(DataReader reader) {
        this.name = reader.readString();
        this.state.position.x = reader.readShort();
        this.state.position.y = reader.readShort();
        // The branch count is a single byte, followed by that many branches back to back.
        this.nodes = new Branch[reader.readByte()];
        for (int i = 0; i < this.nodes.length; i++) {
            this.nodes[i] = new Branch();
            this.nodes[i].read(reader);
        }

        // The prologue and epilogue each follow only when their marker byte is 1. Any other value
        // leaves the field null.
        if (reader.readByte() == 1) {
            this.prologue = new Branch();
            this.prologue.read(reader);
        }

        if (reader.readByte() == 1) {
            this.epilogue = new Branch();
            this.epilogue.read(reader);
        }
    }


    public Skill copy(SceneObject owner) {
        Skill r = new Skill(this.name);
        r.owner = owner;
        r.state.set(this.state);
        // Nodes, prologue and epilogue are shared by reference, so all copies share the same
        // ActionBlock index and state. Flags are copied element by element.
        r.nodes = this.nodes;
        for (int i = 0; i < this.flags.length; i++) {
            r.flags[i] = this.flags[i];
        }
        r.prologue = this.prologue;
        r.epilogue = this.epilogue;
        return r;
    }

    /**
     * Runs only the nodes, in array order. Prologue and epilogue are not run here.
     */
    public void run() {
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].run(GameData.getInstance(), this);
        }
    }

    @Override
    public String toString() {
        return this.name;
    }

}
