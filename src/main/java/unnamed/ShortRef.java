/*
 * Resolves an int by kind: the literal index, a Short cell of GameData's hookTable, a record
 * field, a world extra value, a value of the given object, or a GameData position cast to int.
 * loadFrom reads the kind byte and index int, then a nested IntExpr for kind 1 or one Integer for
 * kinds 2 to 4.
 */
package unnamed;

/**
 * Short reference
 */
public class ShortRef implements Loadable {

    public int index;

    public Object value;

    public int kind;

    public ShortRef() {
        kind = 0;
    }

    public int resolve(SceneObject object) {
        int resolved;
        switch (this.kind) {
            case 0:
                resolved = this.index;
                break;
            case 1:
                // Kind 1 uses index as the hookTable row and the nested expression's result as the
                // column. The cell must be a Short.
                resolved = ((Short) GameData.getInstance().hookTable.getList(this.index).get(((IntExpr) this.value).resolve(object))).shortValue();
                break;
            case 2:
                resolved = GameData.getInstance().records[this.index].getInt(((Integer) this.value).intValue());
                break;
            case 3:
                resolved = World.current.getExtra().getInt(this.index);
                break;
            case 4:
                resolved = object.getValues().getInt(this.index);
                break;
            case 5:
                resolved = (int) GameData.getInstance().getPosition(this.index);
                break;
            default:
                // Unknown kinds resolve to 0.
                resolved = 0;
                break;
        }
        return resolved;
    }

    @Override
    public void loadFrom(DataReader reader) {
        // Kinds 0 and 5 read nothing after the index.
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
