package unnamed;

public class Qihoo360UpScoreAction extends Event {
	public byte kind = 0;
	public short score;
	public short rankType;
	public short extra;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// The three shorts are passed raw, in read order.
		instance.upScore(score, rankType, extra);
		System.out.println("360upscore :" + score + " " + rankType + " "
				+ extra);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Stream order is kind, score, rankType, extra; kind is read but never used by execute.
		this.kind = reader.readByte();
		this.score = reader.readShort();
		this.rankType = reader.readShort();
		this.extra = reader.readShort();
	}
}
