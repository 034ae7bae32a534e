package unnamed;

public class Qihoo360InviteFriendAction extends Event {
	public byte kind = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// There is no payload beyond the kind byte.
		instance.inviteFriend();
		System.out.println("360InviteFried");
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Only the kind byte is read, and execute does not use it.
		this.kind = reader.readByte();
	}
}
