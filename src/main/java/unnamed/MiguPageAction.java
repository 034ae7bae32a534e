package unnamed;

/**
 * Script event that shows the service's page and always advances.
 */
public class MiguPageAction extends Event {
	public int count = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService.show();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// The byte is stored in count but execute never uses it.
		this.count = reader.readByte();
	}
}
