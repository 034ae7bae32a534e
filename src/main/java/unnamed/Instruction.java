/*
 * Base of the script instructions. readInstruction reads a one-byte tag, builds the matching
 * subclass and lets it read its own arguments. Later, read and write move single values between a
 * stream and GameData.
 */
package unnamed;

public abstract class Instruction {

	
	public static Instruction readInstruction(DataReader pdr) {
		byte tag = pdr.readByte();
		Instruction result = null;
		// Tags 0 to 5 select the int, short, byte, boolean, string and float operations.
		switch (tag) {
		case 0: result = new IntVarOp(); break;
		case 1: result = new ShortVarOp(); break;
		case 2: result = new ByteVarOp(); break;
		case 3: result = new BooleanVarOp(); break;
		case 4: result = new StringOp(); break;
		case 5: result = new IndexedVarOp(); break;
		}
		// Arguments follow the tag directly, so for indexed operations the next two bytes become
		// the index.
		result.readArgs(pdr);
		return result;
	}
	public abstract void write(StreamUtil bw) ;


	
	public abstract void read(DataReader pdr) ;


	public abstract void readArgs(DataReader br) ;


	public Instruction() {

	}

}
