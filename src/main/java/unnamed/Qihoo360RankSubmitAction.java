package unnamed;

public class Qihoo360RankSubmitAction extends Event {
	public byte kind = 0;
	public short key1;
	public short key2;
	public short key3;
	public short key4;
	public short score;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// The four keys are name keys that resolve to strings; score is passed raw.
		String key1Str = gameData.getName(key1);
		String key2Str = gameData.getName(key2);
		String key3Str = gameData.getName(key3);
		String key4Str = gameData.getName(key4);
		// The key strings go in key order, with score last.
		instance.submitRank(key1Str, key2Str, key3Str, key4Str, score);
		// The block advances right after submitRank returns.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Five shorts follow the kind byte, with score last.
		this.kind = reader.readByte();
		this.key1 = reader.readShort();
		this.key2 = reader.readShort();
		this.key3 = reader.readShort();
		this.key4 = reader.readShort();
		this.score = reader.readShort();
	}
}
