package unnamed;

public class AdShowAction extends Event {
	public byte kind = 0;
	public boolean flagA = false;
	public boolean flagB = false;
	public String adId;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		AdService instance = AdService.getInstance();
		instance.showAd(adId, flagA, flagB);
		// The block continues at once, without waiting for the ad to show.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		// The reads must follow the data's order: kind first.
		this.kind = reader.readByte();
		// The id string is read before the two flags.
		this.adId = reader.readString();
		this.flagA = reader.readBoolean();
		this.flagB = reader.readBoolean();
	}
}
