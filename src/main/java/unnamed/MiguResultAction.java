package unnamed;

/**
 * Script event that hands its code to MiguService.handleCode. Kind and code are kept as int.
 */
public class MiguResultAction extends Event {
	public int kind;
	public int code;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService.handleCode(code);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Byte and short values are widened into int fields, so code stays within short range.
		this.kind = reader.readByte();
		this.code = reader.readShort();
	}
}
