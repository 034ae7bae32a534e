package unnamed;

public class CommunityPageAction extends Event {
	public byte kind = 0;
	public int value;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		CommunityService.openWithCode(value);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// A short is read and widened to int, so value stays within -32768..32767.
		this.value = reader.readShort();
	}
}
