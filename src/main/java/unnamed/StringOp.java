package unnamed;

public class StringOp extends IndexedInstruction {

	public StringOp() {

	}

	public void read(DataReader pdr) {
		GameData data = GameData.getInstance();
		// Out-of-range indexes still consume the string so the reader stays aligned; write sends an
		// empty string for them.
		if (index >= 0 && index < data.names.length) {
			data.names[index] = pdr.readString();
		} else {
			pdr.readString();
		}
	}

	public void write(StreamUtil bw) {
		GameData data = GameData.getInstance();
		bw.writeString(index >= 0 && index < data.names.length ? data.getName(index) : "");
	}

}
