package unnamed;

/**
 * Script event that orders a ring with name, type, url, id and price. Its layout matches the pay
 * event's.
 */
public class MiguRingAction extends Event {
	public byte type = 0;
	public String name;
	public String url;
	public String id;
	public short price;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// type is the first byte of the stream, not a kind marker.
		System.out.println("MiGu Cai Ring:" + name + " " + type);
		MiguService instance = MiguService.getInstance();
		instance.orderRing(name, type, url, id, price);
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
