package unnamed;

/**
 * The flag is read before the hash bytes, and that order must match the data.
 */
public class ByteHashCondition extends BranchNode {

    public boolean matched=false;
    public byte[] hash = new byte[0];

    @Override
    public void readParams(DataReader r) {
        matched = r.readBoolean();
        hash = r.readBytes();
    }

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {
        // The result depends only on the stored hash and flag; the context arguments are not
        // consulted.
        return KeyState.verify(hash,matched);
    }
}
