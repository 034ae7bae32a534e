/*
 * An event that prints the amount, passes it to the SDK's payback and then advances.
 */
package unnamed;

public class PaybackAction extends Event {
	public byte kind;
	public int amount;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		System.out.println("payback :" + amount);
		DianxinSdk.getInstance().payback(amount);
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		kind = reader.readByte();
		// amount is a full int from the stream, read after the kind byte.
		amount = reader.readInt();
	}
}
