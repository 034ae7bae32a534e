package unnamed;

/**
 * Script event that sends text, the value of the slot named by index, and mode to the shared
 * service, then advances.
 */
public class MiguCallAction extends Event {
	public byte kind;
	public String text = "";
	public short index = 0;
	public byte mode = 1;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService instance = MiguService.getInstance();
		// index is a slot number; the slot's current value, cast to int, is what gets sent.
		instance.call(text, (int) gameData.getPosition(index), mode);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		this.text = reader.readString();
		this.index = reader.readShort();
		// mode defaults to 1 only when load is not called.
		this.mode = reader.readByte();
	}
}
