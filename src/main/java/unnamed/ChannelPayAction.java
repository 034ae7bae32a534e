package unnamed;

/**
 * Script event: sends a channel payment with name, extra and a position taken from GameData, then
 * continues the block.
 */
public class ChannelPayAction extends Event {
	public short code;
	public String name;
	public String extra;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// code names a slot; its current value, cast to int, is what gets sent as the position.
		int position = (int) gameData.getPosition(code);
		ChannelService instance = ChannelService.getInstance();
		instance.pay(name, position, extra);
		System.out.println("++++++:" + position + " " + name + " " + extra);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// There is no kind byte; code comes first.
		this.code = reader.readShort();
		this.name = reader.readString();
		this.extra = reader.readString();
	}
}
