/*
 * An event that has GameData restore its records and then advances the block.
 */
package unnamed;

public class RestoreRecordsCommand extends Event {

	public byte opcode = 0;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		gameData.restoreRecords();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
	}

}
