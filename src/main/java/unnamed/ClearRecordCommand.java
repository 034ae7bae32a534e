/*
 * An event that asks GameData to clear its record and then advances the block.
 */
package unnamed;

public class ClearRecordCommand extends Event {

	@Override
	public void load(DataReader reader) {

	}

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		gameData.clearRecord();
		block.advance();
	}
}
