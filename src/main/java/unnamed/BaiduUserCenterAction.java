package unnamed;

/**
 * Script event that opens the Baidu user centre for userId and continues the block at once.
 */
public class BaiduUserCenterAction extends Event {
	public int userId;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		System.out.println("baidu user center :" + userId);
		BaiduPlatform.getInstance().showUserCenter(userId);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// The whole payload is one int.
		this.userId = reader.readInt();
	}
}
