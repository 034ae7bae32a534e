package unnamed;

/**
 * The kind byte is read only to keep the stream aligned; execute never uses it.
 */
public class Qihoo360ShowRankAction extends Event {
	public byte kind = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// Always requests rank view 2; the stream carries no choice.
		instance.showRank(2);
		System.out.println("360showRank");
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
	}
}
