/*
 * Resolves an int parameter by kind: the literal index, a Short cell of GameData's eventTable, a
 * record field, a world extra value, a value of the given object, or a GameData position cast to
 * int. loadFrom reads the kind byte and index int, then a nested IntExpr for kind 1 or one Integer
 * for kinds 2 to 4. Any other kind resolves to 0.
 */
package unnamed;

/**
 * Int parameter
 */
public class IntParam implements Loadable {

    public int index;

    public Object value;

    public int kind;

    public String text1 = "<空>";

    public String text2 = "<空>";

    public String text3 = "<空>";

    public String text4 = "<空>";

    public String text5 = "<空>";

    public String text6 = "<空>";

    public IntParam() {
    }

    public int resolve(SceneObject object) {
        int result;
        switch (this.kind) {
            case 0:
                result = this.index;
                break;
            case 1:
                // Kind 1 uses index as the eventTable row and the nested expression's result as
                // the column. The Short cell is widened to int.
                result = ((Short) GameData.getInstance().eventTable.getList(this.index).get(((IntExpr) this.value).resolve(object))).shortValue();
                break;
            case 2:
                result = GameData.getInstance().records[this.index].getInt(((Integer) this.value).intValue());
                break;
            case 3:
                result = World.current.getExtra().getInt(this.index);
                break;
            case 4:
                // Kind 4 needs a non-null object, and kind 1 passes it on to the nested
                // expression.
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
        // Kinds 0 and 5 read only the kind byte and the index int, so the stream layout depends on
        // the kind.
        this.kind = reader.readByte();
        this.index = reader.readInt();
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
