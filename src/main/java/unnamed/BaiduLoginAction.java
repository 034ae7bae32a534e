package unnamed;

/**
 * Script event that starts a Baidu platform login with the uid, session flag and channel read from
 * the event data.
 */
public class BaiduLoginAction extends Event {
	public int uid;
	public boolean sessionFlag;
	public int channel;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		System.out.println("baidu Login:" + uid + " " + sessionFlag);
		BaiduPlatform platform = BaiduPlatform.getInstance();
		// Login is fired and the block advances immediately, without waiting for the result.
		platform.login(uid, sessionFlag, channel);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// uid is read as a single signed byte, so it only ranges -128..127 despite its int field.
		this.uid = reader.readByte();
		this.sessionFlag = reader.readBoolean();
		this.channel = reader.readInt();
	}
}
