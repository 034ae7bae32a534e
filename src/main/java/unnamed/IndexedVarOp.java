package unnamed;

public class IndexedVarOp extends IndexedInstruction {

	public IndexedVarOp() {

	}

	public void read(DataReader pdr) {
		// Stored through setTime but written back from getPosition.
		GameData.getInstance().setTime(index, pdr.readFloat());
	}

	public void write(StreamUtil bw) {
		bw.writeFloat(GameData.getInstance().getPosition(index));
	}

}
