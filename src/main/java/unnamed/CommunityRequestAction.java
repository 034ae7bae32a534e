package unnamed;

/**
 * Script event that passes a code read from the stream to CommunityService.requestWithCode.
 */
public class CommunityRequestAction extends Event {
	public byte kind = 0;
	public int value;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// Forwards the loaded code, then advances so the block continues without waiting.
		CommunityService.requestWithCode(value);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// A short is read and widened to int, so value stays within -32768..32767.
		this.value = reader.readShort();
	}
}
