package unnamed;

public class CompareCondition extends BranchNode {

    public int leftVar;
    public int op;
    public int rightValue;
    public int rightIsVar = 0;

    @Override
    public void readParams(DataReader r) {
        leftVar = r.readShort();
        op = r.readByte();
        rightValue = r.readShort();
        // rightIsVar is a four-byte int after the two-byte rightValue; only the value 1 selects a
        // variable.
        rightIsVar = r.readInt();

    }

    @Override
    public boolean test(GameData ctx, Skill skill, ActionBlock node) {

        // right operand: either a game var (rightIsVar==1) or a constant
        int right = rightValue;
        if (rightIsVar == 1) {
            right = (int) ctx.getPosition(rightValue);
        }
        return compare(ctx.getPosition(leftVar), op, right);
    }
}
