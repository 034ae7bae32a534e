package unnamed;

public class VariableCondition extends BranchNode {

    public int index;
    public boolean expected;

    @Override
    public void readParams(DataReader r) {
        index = r.readShort();
        expected = r.readBoolean();
    }

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {
        // Reads the game-wide flagsA, unlike FlagCondition, which reads the skill's flags.
        boolean actual = ctx.flagsA[index];
        return actual == expected;
    }
}
