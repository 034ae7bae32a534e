package unnamed;

public class CommunityScoreAction extends Event {
	public byte kind;
	public String first;
	public String second;
	public String third;
	public short code;

	/**
	 * Submits the three strings and the code as loaded, then advances the block without waiting.
	 */
	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		CommunityService.submit(first, second, third, code);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Three strings then a short; the read order must match the stream.
		this.kind = reader.readByte();
		this.first = reader.readString();
		this.second = reader.readString();
		this.third = reader.readString();
		this.code = reader.readShort();
	}
}
