/*
 * Holds one record of typed script values, with a type code per slot that sets how the value was
 * read and how copy treats it; scene object references stay unresolved until getRef.
 */
package unnamed;

public class ScriptValues {
    public Object[] values;
    public byte[] types;
    public short version = -1;

    public SceneObject getRef(int i) {
        return ((LazyRef) values[i]).resolve();
    }

    /**
     * Only grid points get new objects; the types array, boxed values and reference holders are
     * shared, so setRef on the copy also changes the original, while setPair does not.
     */
    public ScriptValues copy() {
        int size = types.length;
        ScriptValues v = new ScriptValues();
        v.values = new Object[size];
        v.types = types;
        for (int i = 0; i < size; i++) {
            switch (types[i]) {
                case 1:
                case 3:
                case 4:
                    v.values[i] = values[i];
                    break;
                case 2:
                    v.values[i] = values[i];
                    break;
                case 5:
                    v.values[i] = ((GridPoint) values[i]).copy();
                    break;
                case 6:
                    v.values[i] = values[i];
                    break;
            }
        }
        return v;
    }

    public void setInt(int i, int x) {
        values[i] = new Integer(x);
    }

    public void setRef(int i, SceneObject obj) {
        ((LazyRef)values[i]).target = obj;
    }

    public void setPair(int i, GridPoint p) {
        ((GridPoint) values[i]).setFrom(p);
    }

    public void setBool(int i, boolean x) {
        values[i] = new Boolean(x);
    }

    /**
     * Type codes: 1 reads an int, 3 and 4 read a short widened to Integer, 2 reads a boolean, 5
     * reads two shorts as a grid point and 6 reads a reference index; any other code reads nothing
     * and leaves the slot null.
     */
    public void read(DataReader dis) {
        version = dis.readShort();
        int size = dis.readShort();
        values = new Object[size];
        types = new byte[size];
        for (int i = 0; i < size; i++) {
            byte type = dis.readByte();
            types[i] = type;
            switch (type) {
                case 1:
                    values[i] = new Integer(dis.readInt());
                    break;
                case 3:
                    values[i] = new Integer(dis.readShort());
                    break;
                case 4:
                    values[i] = new Integer(dis.readShort());
                    break;
                case 5:
                    values[i] = new GridPoint(dis.readShort(), dis.readShort());
                    break;
                case 2:
                    values[i] = new Boolean(dis.readBoolean());
                    break;
                case 6:
                    values[i] = new LazyRef();
                    ((LazyRef) values[i]).read(dis);
                    break;
            }
        }
    }

    public int getInt(int i) {
        return ((Integer) values[i]).intValue();
    }

    public GridPoint getPair(int i) {
        return (GridPoint) values[i];
    }

    public boolean getBool(int i) {
        return ((Boolean) values[i]).booleanValue();
    }

    /**
     * The slot holds an index into the shared GameData names array.
     */
    public String getString(int i) {
        return GameData.getInstance().getName(((Integer) values[i]).intValue());
    }
}
