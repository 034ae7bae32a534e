package unnamed;

public class CommunityHomeAction extends Event {
	public byte kind = 0;

	/**
	 * Opens the community home page, then advances so the block continues at once.
	 */
	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		CommunityService.open();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Only the kind byte is stored; the stream holds nothing else for this event.
		this.kind = reader.readByte();
	}
}
