/*
 * Base for named objects carrying an int bitmask of flags. read loads the name and then the flag
 * word, while setFlag and hasFlag set, clear and test bits.
 */
package unnamed;

public class NamedNode {
    private String name;

    private int flags = 0;

    public int tag = 0;

    public NamedNode() {
    }

    public NamedNode(String name) {
        this.setName(name);
    }

    public void setFlag(int flag, boolean set) {
        if (set) {
            this.flags |= flag;
        } else {
            this.flags &= ~flag;
        }
    }

    /**
     * Copies from this node into other, overwriting other's flags.
     */
    public void copyFlags(NamedNode other) {
        other.flags = this.flags;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void read(DataReader stream) {
        this.name = stream.readString();
        this.flags = stream.readInt();
    }

    /**
     * True when any bit of flag is set, so a multi-bit mask passes if one bit matches.
     */
    public boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.getName();
    }

}
