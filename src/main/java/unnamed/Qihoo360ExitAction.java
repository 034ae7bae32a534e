package unnamed;

public class Qihoo360ExitAction extends Event {
	/**
	 * kind is a byte in the stream, held in an int.
	 */
	public int kind;
	public int code;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Qihoo360Platform instance = Qihoo360Platform.getInstance();
		instance.exit(code);
		System.out.println("360Exit:" + code);
		// The block advances after exit returns.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// code is read as a short into an int field.
		this.code = reader.readShort();
	}
}
