/*
 * Holds one script's two instruction lists. load reads the output list and then the input list,
 * each as a short count followed by tagged instructions. read applies the input list to incoming
 * data, and write emits the code 100 + id followed by the value of each output instruction.
 */
package unnamed;

public class ScriptBlock {

	public ScriptBlock(short id) {
		this.id = id;
	}

	public void load(DataReader reader) {
	
		outputOps = new Instruction[reader.readShort()];
		for(int i = 0; i < outputOps.length; i++ ) {
			outputOps[i] = Instruction.readInstruction(reader);
		}
		
		inputOps = new Instruction[reader.readShort()];
		for(int i = 0; i < inputOps.length; i++ ) {
			inputOps[i] = Instruction.readInstruction(reader);
		}
	}


	/**
	 * The block code must already have been consumed by ScriptManager.read, and the values must
	 * arrive in inputOps order with matching types.
	 */
	public void read(DataReader pdr) {
		for(int i = 0; i < inputOps.length; i++) {
			inputOps[i].read(pdr);
		}
		
	}


	public void write(StreamUtil bw) {
		StreamUtil ms = new StreamUtil();
		
		// For example, block 3 writes code 103, which ScriptManager.read maps back to index 3.
		ms.writeShort(100 + id);
		
		for(int i = 0; i < outputOps.length; i++) {
			outputOps[i].write(ms);
		}
		
		// The message is built in its own stream and then appended to bw as a whole.
		bw.writeBytes(ms.toByteArray());
		
	}

	public Instruction[] outputOps;
	public Instruction[] inputOps;
	short id = 0;
	
}
