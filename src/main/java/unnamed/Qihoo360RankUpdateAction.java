package unnamed;

public class Qihoo360RankUpdateAction extends Event {
	public byte kind = 0;
	public short scoreId;
	public short scoreValue;
	public short rankType;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// scoreId and scoreValue are slot numbers resolved to their current values; rankType is
		// passed raw.
		int position = (int) gameData.getPosition(scoreId);
		int position2 = (int) gameData.getPosition(scoreValue);
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		instance.updateRank(position, position2, rankType);
		System.out.println("up score:" + position + " " + position2 + " "
				+ rankType);
		// The block advances right after updateRank returns.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// Three shorts follow kind, in updateRank's argument order.
		this.scoreId = reader.readShort();
		this.scoreValue = reader.readShort();
		this.rankType = reader.readShort();
	}
}
