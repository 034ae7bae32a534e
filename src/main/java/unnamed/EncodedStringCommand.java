/*
 * Builds a tagged string from a number register (mode 0) or a string register (mode 1), encrypts
 * it with XxteaCipher, and stores the Base64 text in the result name register. Any other mode
 * stores nothing.
 */
package unnamed;

public class EncodedStringCommand extends Event {

	public byte opcode = 0;
	public short resultReg;
	public byte mode;
	public short numberReg;
	public short stringReg;

	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		String result = "";
		switch (mode) {
		case 0:
			// The register value is truncated to int before formatting; for example, 12.7 becomes
			// "12" before the mode's prefix is added.
			String temp = String.valueOf((int) gameData.getPosition(numberReg));
			temp = "03x4" + temp;
			result = XxteaCipher.encodeWithKey(temp,
					"XXTEA_KEY_PLACEHOLDER");
			gameData.names[resultReg] = result;
			break;
		case 1:
			temp = gameData.getName(stringReg);
			temp = "43c9" + temp;
			result = XxteaCipher.encodeWithKey(temp,
					"XXTEA_KEY_PLACEHOLDER");
			gameData.names[resultReg] = result;
			break;
		}

		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
		mode = reader.readByte();
		// The stream holds the source register only for the chosen mode, followed by the result
		// register in every case.
		switch (mode) {
		case 0:
			numberReg = reader.readShort();
			break;
		case 1:
			stringReg = reader.readShort();
			break;	
		}
		resultReg = reader.readShort();
	}
}
