package unnamed;

public class Qihoo360LoginAction extends Event {
	public byte kind = 0;
	public short code;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		// The short code is passed unchanged to login.
		instance.login(code);
		// The block advances right after login returns.
		System.out.println("360Login:" + code);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// Stream order is kind, then code.
		this.code = reader.readShort();
	}
}
