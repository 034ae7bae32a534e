/*
 * Stores the platform's hardware info string in the target name register, prints it, and advances
 * the block.
 */
package unnamed;

public class MachineInfoCommand extends Event {
	
	public byte opcode = 0;
	public short targetReg;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		gameData.names[targetReg] = Platform.getInstance().getHardwareInfo();
		System.out.println("machineInfo\uff1a" + gameData.names[targetReg]); 
		
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
		targetReg = reader.readShort();
	}
}
