/*
 * Forwards seven loaded values unchanged to CloudService's invoke, then advances the block.
 */
package unnamed;

public class PlatformCallAction extends Event {
	public String stringA,stringB;
	public int intC,intD;
	public String stringE,stringF;
	public int intG;

	public PlatformCallAction() {
	}

	@Override
	public void load(DataReader reader) {
		// The read order is string, string, int, int, string, string, int, and execute passes the
		// values in the same order.
		this.stringA = reader.readString();
		this.stringB = reader.readString();
		this.intC = reader.readInt();
		this.intD = reader.readInt();
		this.stringE = reader.readString();
		this.stringF = reader.readString();
		this.intG = reader.readInt();
	}

	@Override
	public void execute(GameData data, Skill skill, ActionBlock action) {
		CloudService.getInstance().invoke(stringA, stringB, intC, intD, stringE, stringF, intG);
		action.advance();
	}

}
