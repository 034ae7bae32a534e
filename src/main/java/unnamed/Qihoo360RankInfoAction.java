package unnamed;

public class Qihoo360RankInfoAction extends Event {
	/**
	 * kind is read from the stream but execute does not use it.
	 */
	public byte kind = 0;
	public short rankType;
	public short rankKey;
	public short rankValue;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// Requests rank info without arguments; rankKey is resolved only for the log line.
		Qihoo360Platform.getInstance().requestRankInfo();
		String rankKeyStr = gameData.getName(rankKey);
		System.out.println("ourpalm rankInfo:" + rankKeyStr);
		// The block advances right after the request returns.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// rankType and rankValue are read to keep the stream aligned but execute never uses them.
		this.rankType = reader.readShort();
		this.rankKey = reader.readShort();
		this.rankValue = reader.readShort();
	}
}
