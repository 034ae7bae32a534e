package unnamed;

/**
 * Script event that disposes the shared service instance; it reads only a kind byte.
 */
public class MiguDisposeAction extends Event {
	public byte kind;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService instance = MiguService.getInstance();
		// Disposes the shared instance; later calls on it follow whatever dispose leaves behind.
		instance.dispose();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
	}
}
