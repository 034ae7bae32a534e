package unnamed;

public class UMengParamAction extends Event {
	public byte format = 0;
	public String unusedName = "<空>";
    public String unusedValue = "<空>";
    public int paramA,paramB,paramC;

	public UMengParamAction() {
	}

	@Override
	public void load(DataReader reader) {
		this.format = reader.readByte();
		this.paramA = reader.readInt();
		this.paramB = reader.readInt();
		this.paramC = reader.readInt();
	}

	@Override
	public void execute(GameData data, Skill skill, ActionBlock action) {
		System.out.println("UMeng param: ");
		EventLogger.getInstance().applyOnlineConfig(paramA, paramB, paramC);
		action.advance();

	}
}
