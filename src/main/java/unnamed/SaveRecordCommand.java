/*
 * An event that has GameData save its record and then advances the block.
 */
package unnamed;

public class SaveRecordCommand extends Event {

	public byte opcode = 0;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		gameData.saveRecord();
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
	}

}
