/*
 * Parses the text in a string register into the shared SceneTable and writes the number of parsed
 * entries to a count register. SceneLookupCommand later reads entries from that table by index.
 */
package unnamed;

public class LoadTableCommand extends Event {
	
	public byte opcode = 0;
	public short sourceReg;
	public short countReg;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		String data = gameData.getName(sourceReg);
		System.out.println("\u6e90\u6570\u636e:" + data);
		
		SceneTable table = SceneTable.getInstance();
		table.load(data, false);
		gameData.setScale(countReg, (float)table.names.length);
		
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
		sourceReg = reader.readShort();
		countReg = reader.readShort();
	}

}
