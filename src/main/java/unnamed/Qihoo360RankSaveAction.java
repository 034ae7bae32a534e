package unnamed;

public class Qihoo360RankSaveAction extends Event {
	public byte kind = 0;
	public short score;
	public short rankId;
	public short extra;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// The three shorts are passed raw, without slot or name lookup.
		instance.saveRank(score, rankId, extra);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Stream order after kind matches saveRank's argument order: score, rankId, extra.
		this.kind = reader.readByte();
		this.score = reader.readShort();
		this.rankId = reader.readShort();
		this.extra = reader.readShort();
	}
}
