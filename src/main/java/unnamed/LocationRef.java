/*
 * A grid point reference, loaded as a kind byte, an index and a value whose type depends on kind.
 * resolve turns it into a GridPoint from a literal pair, a list entry picked by an expression, a
 * record, the current world's extra values, the object's values or two position lookups.
 */
package unnamed;

public class LocationRef implements Loadable {
	public static GridPoint defaultPoint = new GridPoint();
	public int index;
	public Object value;
	public int kind = 0;

	public LocationRef() {
	}

	public GridPoint resolve(SceneObject object) {
		switch(this.kind) {
			// Builds a new point with index as its first coordinate and value as its second.
			case 0: {
				return new GridPoint(this.index, (Integer)this.value);
			}
			case 1: {
				return (GridPoint)GameData.getInstance().groupTable.getList(this.index).get(((IntExpr)this.value).resolve(object));
			}
			case 2: {
				return GameData.getInstance().records[this.index].getPair((Integer)this.value);
			}
			case 3: {
				return World.current.getExtra().getPair(this.index);
			}
			case 4: {
				return object.getValues().getPair(this.index);
			}
			case 5: {
				// Both getPosition results are cast to int, which drops any fraction.
				return new GridPoint((int)GameData.getInstance().getPosition(this.index), (int)GameData.getInstance().getPosition((Integer)this.value));
			}
			// Unknown kinds resolve to null.
			default: {
				return null;
			}
		}
	}

	@Override
	public void loadFrom(DataReader reader) {
		this.kind = reader.readByte();
		this.index = reader.readInt();
		// Every known kind reads a value: kind 1 reads an expression and the rest read one int.
		switch(this.kind) {
			case 0: {
				this.value = new Integer(reader.readInt());
				break;
			}
			case 1: {
				this.value = new IntExpr();
				((IntExpr)this.value).loadFrom(reader);
				break;
			}
			case 2: {
				this.value = new Integer(reader.readInt());
				break;
			}
			case 3: {
				this.value = new Integer(reader.readInt());
				break;
			}
			case 4: {
				this.value = new Integer(reader.readInt());
				break;
			}
			case 5: {
				this.value = new Integer(reader.readInt());
				break;
			}
			default:

		}

	}
}
