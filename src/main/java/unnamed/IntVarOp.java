package unnamed;

public class IntVarOp extends IndexedInstruction {

	public IntVarOp() {

	}

	public void read(DataReader pdr) {
		// The int is widened to float for storage; write rounds it back to int.
		GameData.getInstance().setScale((int) index, (float) pdr.readInt());
	}

	public void write(StreamUtil bw) {
		// Math.round on a float returns an int and rounds halves up, so 2.5 writes 3 and -2.5
		// writes -2.
		bw.writeInt(Math.round(GameData.getInstance().getPosition(index)));
	}

}
