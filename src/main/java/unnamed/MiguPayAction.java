package unnamed;

/**
 * Script event that sends a pay request with name, type, url, id and price. Fields are read in
 * declaration order.
 */
public class MiguPayAction extends Event {
	public byte type = 0;
	public String name;
	public String url;
	public String id;
	public short price;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// Same stream layout as the ring event, but sends a pay call instead.
		System.out.println("MiGu+++++++:" + name + " " + type);
		MiguService instance = MiguService.getInstance();
		instance.pay(name, type, url, id, price);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Layout is type, name, url, id, then price.
		this.type = reader.readByte();
		this.name = reader.readString();
		this.url = reader.readString();
		this.id = reader.readString();
		this.price = reader.readShort();
	}
}
