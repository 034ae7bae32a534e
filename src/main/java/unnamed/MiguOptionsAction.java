package unnamed;

/**
 * Script event that passes three flags, a label and a time to the service's options. Before load,
 * opt1 and opt2 are true and opt3 is false.
 */
public class MiguOptionsAction extends Event {
	public byte kind = 0;
	public boolean opt1 = true;
	public boolean opt2 = true;
	public String label;
	public short time;
	public boolean opt3 = false;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService.setOptions(opt1, opt2, label, time, opt3);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
		// The label is read before the flags, though the call passes flags first; keep the stream
		// order.
		this.label = reader.readString();
		this.opt1 = reader.readBoolean();
		this.opt2 = reader.readBoolean();
		this.time = reader.readShort();
		this.opt3 = reader.readBoolean();
	}
}
