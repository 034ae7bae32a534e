/*
 * Base for instructions that carry one short slot index; readArgs fills it before read or write
 * uses it.
 */
package unnamed;

public abstract class IndexedInstruction extends Instruction {

	public IndexedInstruction() {

	}

	public short index;

	public void readArgs(DataReader br) {
		index = br.readShort();
	}
}
