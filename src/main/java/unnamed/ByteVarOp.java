/*
 * Reads one byte into GameData.setScale at index and writes getPosition(index) back, narrowed to a
 * byte.
 */
package unnamed;

public class ByteVarOp extends IndexedInstruction {

	public ByteVarOp() {

	}

	public void read(DataReader pdr) {
		GameData.getInstance().setScale((int) index, (float) pdr.readByte());
	}

	public void write(StreamUtil bw) {
		bw.writeByte((byte)GameData.getInstance().getPosition(index));
	}

}
