package unnamed;

public class Qihoo360RankListAction extends Event {
	public byte kind = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// Takes no arguments and only opens the list.
		instance.showRankList();
		System.out.println("ourpalm show rank");
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Only the kind byte follows in the stream.
		this.kind = reader.readByte();
	}
}
