/*
 * Reads a four-byte float into GameData.setScale at index and writes getPosition(index) back as a
 * float, with no conversion.
 */
package unnamed;

public class IndexedVarOp extends IndexedInstruction {

	public IndexedVarOp() {

	}

	public void read(DataReader pdr) {
		GameData.getInstance().setScale(index, pdr.readFloat());
	}

	public void write(StreamUtil bw) {
		bw.writeFloat(GameData.getInstance().getPosition(index));
	}

}
