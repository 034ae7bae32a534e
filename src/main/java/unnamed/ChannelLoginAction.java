package unnamed;

/**
 * Script event: turns four name indexes into strings through getName and logs in through the
 * channel SDK.
 */
public class ChannelLoginAction extends Event {
	public byte kind = 0;
	public boolean flag = false;
	public short key1;
	public short key2;
	public short key3;
	public short key4;
	public short price;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// The keys are resolved when the event runs, so the names current at that moment are sent.
		String key1Str = gameData.getName(key1);
		String key2Str = gameData.getName(key2);
		String key3Str = gameData.getName(key3);
		String key4Str = gameData.getName(key4);
		ChannelService instance = ChannelService.getInstance();
		instance.login(key1Str, key2Str, key3Str, key4Str, flag, price);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// flag is read before the keys, while the call passes flag after them.
		this.kind = reader.readByte();
		this.flag = reader.readBoolean();
		this.key1 = reader.readShort();
		this.key2 = reader.readShort();
		this.key3 = reader.readShort();
		this.key4 = reader.readShort();
		this.price = reader.readShort();
	}
}
