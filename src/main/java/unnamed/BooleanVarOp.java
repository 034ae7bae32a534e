package unnamed;

/**
 * Reads or writes one entry of GameData.flagsA, chosen by the inherited index.
 */
public class BooleanVarOp extends IndexedInstruction {

	public BooleanVarOp() {
	}

	public void read(DataReader pdr) {
		GameData data = GameData.getInstance();
		// Out-of-range indexes still consume the flag so later data stays aligned; write sends false
		// for them.
		if (index >= 0 && index < data.flagsA.length) {
			data.flagsA[index] = pdr.readBoolean();
		} else {
			pdr.readBoolean();
		}
	}

	/**
	 * Out-of-range indexes write false.
	 */
	public void write(StreamUtil bw) {
		GameData data = GameData.getInstance();
		bw.writeBoolean(index >= 0 && index < data.flagsA.length && data.flagsA[index]);
	}

}
