package unnamed;

public class GameLaunchAction extends Event {
	/**
	 * Read from the stream but not used by execute.
	 */
	public byte kind = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		Engine engine = Engine.getInstance();
		engine.launchGame();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Only the kind byte is stored before launching.
		this.kind = reader.readByte();
	}
}
