/*
 * Copies one entry of the shared SceneTable, chosen by the index register, into a name register, x
 * and y registers and a flag. An index at or past the table length prints an error and leaves the
 * registers unchanged. The block advances in both cases.
 */
package unnamed;

public class SceneLookupCommand extends Event {
	
	public byte opcode = 0;
	public short indexReg;
	public short nameReg;
	public short xReg;
	public short yReg;
	public short flagReg;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		SceneTable table = SceneTable.getInstance();
		int curIndex = (int)gameData.getPosition(indexReg);
		// table.names must already be filled by a load, because it is null before the first one.
		System.out.println("index:" + curIndex + " data lenght:" + table.names.length);
		if(curIndex < table.names.length){
			gameData.names[nameReg] = table.names[curIndex];
			gameData.setScale(xReg,(float)table.xs[curIndex]);
			gameData.setScale(yReg, (float)table.ys[curIndex]);
			gameData.flagsA[flagReg] = table.flags[curIndex];
		}else{
			System.err.println("curIndex is more than the total num,please check");
		}
		
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
		indexReg = reader.readShort();
		nameReg = reader.readShort();
		xReg = reader.readShort();
		yReg = reader.readShort();
		flagReg = reader.readShort();
	}
}
