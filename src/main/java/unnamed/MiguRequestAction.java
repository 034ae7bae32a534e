package unnamed;

/**
 * Script event that sends its short code through MiguService.sendCode, then advances.
 */
public class MiguRequestAction extends Event {
	public byte kind;
	public short code;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService.sendCode(code);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Read order is kind, then a short code.
		this.kind = reader.readByte();
		this.code = reader.readShort();
	}
}
