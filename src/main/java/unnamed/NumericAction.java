package unnamed;

public class NumericAction extends Event {

    public short varA, varB, varC;
    public byte op = 0;

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        switch (op) {
            case 0:
                // square root of a single variable, in place
                float a = ctx.getPosition(varA);
                // Example: 16 in varA becomes 4.
                float val = MathUtil.sqrt(a);
                ctx.setScale(varA,val);
                break;
            case 1:
                // angle in degrees of the vector (varA, varB), stored in varC
                float b = ctx.getPosition(varA);
                float c = ctx.getPosition(varB);
                float rad = MathUtil.atan2(c, b);
                ctx.setScale(varC,MathUtil.toDegrees(rad));
                break;
            case 2:
                // unit vector from the angle in varC, stored in varA and varB
                float cos = MathUtil.toRadians(ctx.getPosition(varC));
                ctx.setScale(varA,MathUtil.cos(cos));
                ctx.setScale(varB,MathUtil.sin(cos));
                break;
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        op = r.readByte();
        // op 0 reads one short and ops 1 and 2 read three. Any other op reads nothing and does
        // nothing in execute.
        switch (op) {
            case 0:
                // single variable
                varA = r.readShort();
                break;
            case 1:
            case 2:
                // three variables
                varA = r.readShort();
                varB = r.readShort();
                varC = r.readShort();
                break;
        }
    }
}
