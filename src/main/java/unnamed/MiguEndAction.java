package unnamed;

/**
 * Script event that ends the shared service's session; it reads only a kind byte.
 */
public class MiguEndAction extends Event {
	public byte kind;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService instance = MiguService.getInstance();
		// Ends the shared instance's session and then lets the block continue.
		instance.end();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
	}
}
