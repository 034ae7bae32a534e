/*
 * Resolves an int from one of nine sources chosen by kind. The sources are the index itself, a
 * GameData position, a random number, an intProps table cell, a record field, the current world's
 * extra values, or the given object's values. loadFrom reads the kind byte and the index int,
 * then, depending on kind, either an Integer or a nested IntExpr into value. resolve casts value
 * back to that type, so the stored type must match the kind.
 */
package unnamed;

/**
 * Int expression
 */
public class IntExpr implements Loadable {

    public int index;

    public Object value;

    public int kind;

    public IntExpr() {
        this.kind = 0;
    }

    /**
     * The object argument is used only by kind 6 and by the nested expressions of kinds 3 and 8.
     * The other kinds ignore it.
     */
    public int resolve(SceneObject object) {
        int result;
        switch (this.kind) {
            case 0:
                result = this.index;
                break;
            case 1:
                result = (int) GameData.getInstance().getPosition(this.index);
                break;
            case 2:
                // Kind 2 passes index and the stored int as the two bounds of MathUtil2.randomInt.
                // Kind 7 below passes the positions at those two slots instead.
                result = MathUtil2.randomInt(this.index, ((Integer) this.value).intValue());
                break;
            case 3:
                // Kind 3 uses index as the intProps row and the nested expression as the column.
                // The cell is cast to Integer.
                result = ((Integer) GameData.getInstance().intProps.getList(this.index).get(((IntExpr) this.value).resolve(object))).intValue();
                break;
            case 4:
                result = GameData.getInstance().records[this.index].getInt(((Integer) this.value).intValue());
                break;
            case 5:
                result = World.current.getExtra().getInt(this.index);
                break;
            case 6:
                result = object.getValues().getInt(this.index);
                break;
            case 7:
                result = MathUtil2.randomInt((int) GameData.getInstance().getPosition(this.index), (int) GameData.getInstance().getPosition(((Integer) this.value).intValue()));
                break;
            case 8:
                // Kind 8 works like kind 4 but computes the field number. For example, a nested
                // kind 0 with index 3 reads field 3 of records[index].
                result = GameData.getInstance().records[this.index].getInt(((IntExpr) this.value).resolve(object));
                break;
            default:
                // Unknown kinds, including negative ones from the signed kind byte, resolve to 0.
                result = 0;
                break;
        }
        return result;
    }

    @Override
    public void loadFrom(DataReader reader) {
        this.kind = reader.readByte();
        this.index = reader.readInt();
        // Kinds 0, 1 and any unlisted kind read nothing after the index.
        switch (this.kind) {
            case 2:
            case 7:
                this.value = new Integer(reader.readInt());
                return;
            case 3:
                this.value = new IntExpr();
                ((IntExpr) this.value).loadFrom(reader);
                return;
            case 4:
                this.value = new Integer(reader.readInt());
                return;
            case 5:
                this.value = new Integer(reader.readInt());
                return;
            case 6:
                this.value = new Integer(reader.readInt());
                return;
            case 8:
                this.value = new IntExpr();
                ((IntExpr) this.value).loadFrom(reader);
                return;
        }
    }

}
