/*
 * An event that resolves three name keys to strings and passes them, together with the index and
 * three flags, to the SDK's dial call, then advances.
 */
package unnamed;

public class DialAction extends Event {
	public byte kind = 0;
	public String number;
	public boolean flagA = true;
	public boolean flagB = true;
	public boolean flagC = true;
	public String labelA;
	public String labelB;
	public short nameIdA = 0;
	public short nameIdB = 0;
	public short nameIdC = 0;
	public short index;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		// The argument order differs from the field order. nameIdA gives the title, nameIdC the
		// content and nameIdB the button label, and dial receives them as title, button, content.
		String titleLabel = gameData.getName(nameIdA);
		String contentText = gameData.getName(nameIdC);
		String buttonLabel = gameData.getName(nameIdB);
		DianxinSdk.getInstance().dial(titleLabel, buttonLabel, contentText,
				index, flagA, flagB, flagC);
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		// Eleven values are read in this fixed order. number, labelA and labelB are read to keep
		// the stream aligned, but execute looks up its strings by id.
		this.kind = reader.readByte();
		this.number = reader.readString();
		this.index = reader.readShort();
		this.flagA = reader.readBoolean();
		this.flagB = reader.readBoolean();
		this.flagC = reader.readBoolean();
		this.labelA = reader.readString();
		this.labelB = reader.readString();
		this.nameIdA = reader.readShort();
		this.nameIdB = reader.readShort();
		this.nameIdC = reader.readShort();
	}
}
