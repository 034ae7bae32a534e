/*
 * An event that passes a loaded id to the SDK's setId and advances; the kind byte read first is
 * not passed.
 */
package unnamed;

public class SetIdAction extends Event {
	public int kind;
	public int newId;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		DianxinSdk.getInstance().setId(newId);
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		kind = reader.readByte();
		newId = reader.readShort();
	}
}
