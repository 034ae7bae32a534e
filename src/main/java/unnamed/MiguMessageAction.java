package unnamed;

/**
 * Script event that sends a short code with a text through MiguService.sendText, then advances.
 */
public class MiguMessageAction extends Event {
	public byte kind;
	public short code;
	public String text;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService.sendText(code, text);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Read order is kind, code, then text.
		this.kind = reader.readByte();
		this.code = reader.readShort();
		this.text = reader.readString();
	}
}
