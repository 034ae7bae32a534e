/*
 * Passes three loaded integer indices unchanged to EventLogger.applyOnlineConfig after a debug
 * print, leaving any lookup to the logger, then advances the block.
 */
package unnamed;

public class UMengParamAction extends Event {
	public byte format = 0;
	public String unusedName = "<空>";
    public String unusedValue = "<空>";
    public int nameIndex,valueIndex,textIndex;

	public UMengParamAction() {
	}

	@Override
	public void load(DataReader reader) {
		this.format = reader.readByte();
		// The read order after format is name index, value index, then text index.
		this.nameIndex = reader.readInt();
		this.valueIndex = reader.readInt();
		this.textIndex = reader.readInt();
	}

	@Override
	public void execute(GameData data, Skill skill, ActionBlock action) {
		System.out.println("UMeng param: ");
		EventLogger.getInstance().applyOnlineConfig(nameIndex, valueIndex, textIndex);
		action.advance();

	}
}
