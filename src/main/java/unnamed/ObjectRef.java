/*
 * Resolves a SceneObject by kind: the object passed in, an entry of GameData.objects, a cell of
 * GameData's itemTable, a record reference, a world extra reference, or a reference held in the
 * given object's values. loadFrom reads the kind byte and index int, then a nested IntExpr for
 * kind 2 or one Integer for kinds 3 to 5.
 */
package unnamed;

/**
 * Reference to an object in the game scene
 */
public class ObjectRef implements Loadable {

    public int index;

    public Object value;

    public int kind;

    public ObjectRef() {
        this.kind = 0;
    }

    public SceneObject resolve(SceneObject object) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the argument itself, so a null argument stays null.
                break;
            case 1:
                object = GameData.getInstance().objects[this.index];
                break;
            case 2:
                // Kind 2 evaluates the column against the incoming object before the next line
                // replaces it.
                int index = ((IntExpr) this.value).resolve(object);
                object = (SceneObject) GameData.getInstance().itemTable.getList(this.index).get(index);
                break;
            case 3:
                // The Integer value unboxes to the record field number.
                object = GameData.getInstance().records[this.index].getRef((Integer) this.value);
                break;
            case 4:
                object = World.current.getExtra().getRef(this.index);
                break;
            case 5:
                object = object.getValues().getRef(this.index);
                break;
            default:
                // Unknown kinds give null rather than the argument.
                object = null;
                break;
        }
        return object;
    }

    @Override
    public void loadFrom(DataReader reader) {
        this.kind = reader.readByte();
        this.index = reader.readInt();
        // Kinds 0 and 1 read only the index, which for kind 1 selects an entry of
        // GameData.objects.
        switch (this.kind) {
            case 2:
                this.value = new IntExpr();
                ((IntExpr) this.value).loadFrom(reader);
                return;
            case 3:
                this.value = new Integer(reader.readInt());
                return;
            case 4:
                this.value = new Integer(reader.readInt());
                return;
            case 5:
                this.value = new Integer(reader.readInt());
                return;
        }
    }
}
