/*
 * A boolean test read from a stream and evaluated against a scene object. loadFrom reads a kind
 * byte, an index and then a value whose type depends on kind. evaluate uses kind to pick the
 * source: a stored literal, a global flag, a random draw, a list entry chosen by an expression, a
 * record, the current world's extra values or the object's own values.
 */
package unnamed;

public class Condition implements Loadable {
	public int index;
	public Object value;
	public int kind = 0;

	public Condition() {
	}

	@Override
	public void loadFrom(DataReader reader) {
		this.kind = reader.readByte();
		this.index = reader.readInt();
		// Kinds 1 and 2 and unknown kinds read no value, so value is left as it was, which is null
		// on a fresh object.
		switch(this.kind) {
			case 0: {
				this.value = new Boolean(reader.readBoolean());
				break;
			}
			case 3: {
				this.value = new IntExpr();
				((IntExpr)this.value).loadFrom(reader);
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
			case 6: {
				this.value = new Integer(reader.readInt());
				break;
			}
			default:

		}

	}

	public boolean evaluate(SceneObject object) {
		boolean result = true;
		switch(this.kind) {
			case 0:
				result = (Boolean)this.value;
				break;
			case 1:
				result = GameData.getInstance().flagsA[this.index];
				break;
			case 2:
				// Kind 2 is a random test; it is true only when randomInt(0, 1) returns 0.
				if (MathUtil2.randomInt(0, 1) == 0) {
					break;
				}

				result = false;
				break;
			case 3:
				// The expression is resolved against the object to choose the entry within list
				// index.
				result = (Boolean)GameData.getInstance().boolProps.getList(this.index).get(((IntExpr)this.value).resolve(object));
				break;
			case 4:
				result = GameData.getInstance().records[this.index].getBool((Integer)this.value);
				break;
			case 5:
				result = World.current.getExtra().getBool(this.index);
				break;
			case 6:
				result = object.getValues().getBool(this.index);
				break;
			// Unknown kinds test false.
			default:
				result = false;
				break;
		}

		return result;
	}
}
