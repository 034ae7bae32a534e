package unnamed;

/**
 * Script event that hands five strings to the service's setInfo. The stream holds a kind byte,
 * then the five strings.
 */
public class MiguInfoAction extends Event {
	public byte kind;
	public String text1 = "";
	public String text2 = "";
	public String text3 = "";
	public String text4 = "";
	public String text5 = "";

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		MiguService instance = MiguService.getInstance();
		// All five strings are passed in the order they are read.
		instance.setInfo(text1, text2, text3, text4, text5);
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// The five strings follow the kind byte; defaults to empty only apply before load.
		this.kind = reader.readByte();
		this.text1 = reader.readString();
		this.text2 = reader.readString();
		this.text3 = reader.readString();
		this.text4 = reader.readString();
		this.text5 = reader.readString();
	}
}
