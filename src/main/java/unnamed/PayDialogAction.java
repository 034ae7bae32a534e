package unnamed;

public class PayDialogAction extends Event {
	/**
	 * kind is read from the stream but execute does not use it.
	 */
	public byte kind = 0;
	public String title;
	public String subtitle;
	public String body;
	public String id;
	public short price;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		PayManager instance = PayManager.getInstance();
		// Arguments are reordered: id and body go before title and subtitle.
		instance.pay(id, body, title, subtitle, price);
		// The block advances as soon as pay returns.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Stream order is title, subtitle, body, id, price.
		this.kind = reader.readByte();
		this.title = reader.readString();
		this.subtitle = reader.readString();
		this.body = reader.readString();
		this.id = reader.readString();
		this.price = reader.readShort();
	}
}
