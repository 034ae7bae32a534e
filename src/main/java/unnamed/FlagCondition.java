package unnamed;

public class FlagCondition extends BranchNode {


    public int index;
    public boolean expected;

    @Override
    public void readParams(DataReader r) {
        index = r.readShort();
        expected = r.readBoolean();
    }

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {
        // index comes from a short and must fall within the skill's flags array.
        boolean actual = skill.flags[index];
        return actual == expected;
    }
}
