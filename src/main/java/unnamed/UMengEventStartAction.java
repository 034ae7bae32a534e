/*
 * Begins a logged event. It resolves a name from the names table and a value from a data slot,
 * prints both to standard output, and passes them with the loaded label to EventLogger.beginEvent.
 */
package unnamed;

public class UMengEventStartAction extends Event {
	public byte format = 0;
	public String eventLabel;
	public int valueIndex;
	public short valueShort;

	public UMengEventStartAction() {
	}

	@Override
	public void load(DataReader reader) {
		this.format = reader.readByte();
		this.eventLabel = reader.readString();
		this.valueIndex = reader.readInt();
		this.valueShort = reader.readShort();

	}

	@Override
	public void execute(GameData data, Skill skill, ActionBlock action) {
		System.out.println("UMeng Event Start:+++++++:" + eventLabel);
		// valueIndex selects the name and valueShort selects the data slot, the same record layout
		// the end action reads.
		String valueName = GameData.getInstance().names[valueIndex];
		String value = data.getPosition(valueShort) + "";
		System.out.println("UMeng Event Start:+++++++:" + eventLabel + " "
				+ valueIndex + " " + valueShort + " " + valueName + " "
				+ value);
		EventLogger.getInstance().beginEvent(eventLabel, valueName, value);
		action.advance();
	}

}
