/*
 * Lazily created holder of all script blocks. load reads a short block count and then each block's
 * lists, giving block i the id i. write concatenates the messages of the requested blocks. read
 * takes an incoming code, subtracts 100 to find the block, and lets that block consume its inputs.
 */
package unnamed;

public class ScriptManager {

	static ScriptManager instance;

	public ScriptManager() {
	}

	public void read(DataReader pdr) {
		short code = pdr.readShort();
		int blockIndex = code - 100;
		// Codes outside the loaded blocks, and any code arriving before load, are ignored; for
		// example, code 99 gives -1, and the rest of that message stays unread.
		if (blocks == null || blockIndex < 0 || blockIndex >= blocks.length) {
			return;
		}
		blocks[blockIndex].read(pdr);
	}

	public byte[] write(short[] toFill) {
		StreamUtil bw = new StreamUtil();
		for(int i = 0; i < toFill.length; i++) {
			short scriptId = toFill[i];
			// Each id indexes blocks directly, so it must lie between 0 and blocks.length - 1.
			blocks[scriptId].write(bw);
		}
		return bw.toByteArray();
	}

	public void load(DataReader pdr) 
	{//loads all script blocks
		blocks = new ScriptBlock[pdr.readShort()];
		
		for(int i = 0; i < blocks.length; i++) {
			blocks[i] = new ScriptBlock((short)i);
			blocks[i].load(pdr);
		}
	}

	public static ScriptManager getInstance() {
		if(instance == null) instance = new ScriptManager();
		return instance;
	}

	public ScriptBlock[] blocks;
}
