/*
 * Reads a short into GameData.setScale at index; write narrows getPosition(index) to a short, so
 * 70000.0 goes out as 4464.
 */
package unnamed;

public class ShortVarOp extends IndexedInstruction {

	public ShortVarOp() {

	}

	public void read(DataReader pdr) {
		GameData.getInstance().setScale((int) index, (float) pdr.readShort());
	}

	public void write(StreamUtil bw) {
		bw.writeShort((short)GameData.getInstance().getPosition(index));
	}

}
