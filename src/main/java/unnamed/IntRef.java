/*
 * Resolves an int by kind: the literal index, a Short cell of GameData's flagTable, a record
 * field, a world extra value, a value of the given object, or a GameData position cast to int.
 * loadFrom reads the kind byte and index int, then a nested IntExpr for kind 1 or one Integer for
 * kinds 2 to 4.
 */
package unnamed;

/**
 * Int reference
 */
public class IntRef implements Loadable {

    public int index;

    public Object value;

    public int kind;

    public IntRef() {
        this.kind = 0;
    }

    /**
     * Unknown kinds yield 0. Kind 4 dereferences the object argument, so it must not be null
     * there.
     */
    public int resolve(SceneObject object) {
        int result;
        switch (this.kind) {
            case 0:
                result = this.index;
                break;
            case 1:
                // Kind 1 uses the index as the row number and the nested expression as the column;
                // that cell must hold a Short.
                result = ((Short) GameData.getInstance().flagTable.getList(this.index).get(((IntExpr) this.value).resolve(object))).intValue();
                break;
            case 2:
                result = GameData.getInstance().records[this.index].getInt(((Integer) this.value).intValue());
                break;
            case 3:
                result = World.current.getExtra().getInt(this.index);
                break;
            case 4:
                result = object.getValues().getInt(this.index);
                break;
            case 5:
                result = (int) GameData.getInstance().getPosition(this.index);
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    @Override
    public void loadFrom(DataReader reader) {
        this.kind = reader.readByte();
        this.index = reader.readInt();
        // Kinds 2 to 4 each consume one extra int, and kinds 0 and 5 consume none. The bytes that
        // follow must therefore match the kind just read.
        switch (this.kind) {
            case 1:
                this.value = new IntExpr();
                ((IntExpr) this.value).loadFrom(reader);
                return;
            case 2:
                this.value = new Integer(reader.readInt());
                return;
            case 3:
                this.value = new Integer(reader.readInt());
                return;
            case 4:
                this.value = new Integer(reader.readInt());
                return;
        }
    }

}
