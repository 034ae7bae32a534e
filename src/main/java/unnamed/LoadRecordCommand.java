/*
 * An event that has GameData load its record and then advances the block.
 */
package unnamed;

public class LoadRecordCommand extends Event {

	public byte opcode = 0;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		gameData.loadRecord();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
	}

}
