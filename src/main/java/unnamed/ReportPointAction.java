package unnamed;

public class ReportPointAction extends Event {
	public byte kind;
	public short pointId;
	public short value;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		// pointId is a name key, and its resolved string is what gets reported.
		String nameStr = gameData.getName(pointId);
		System.out.println("pointid:" + nameStr);
		LeaderboardService instance = LeaderboardService.getInstance();
		instance.reportPoint(nameStr, value);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Stream order is kind, pointId, value; kind is read only to keep alignment and is unused
		// here.
		this.kind = reader.readByte();
		this.pointId = reader.readShort();
		this.value = reader.readShort();
	}
}
