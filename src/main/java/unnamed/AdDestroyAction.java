package unnamed;

public class AdDestroyAction extends Event {
	public byte kind = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock block) {
		System.out.println("destory ads++++++++++++++");
		// Destroys every ad the shared manager holds, then continues.
		AdService instance = AdService.getInstance();
		instance.destroyAds();
		// The block continues at once, without waiting for the ads to go.
		block.advance();
	}

	@Override
	public void load(DataReader reader) {
		this.kind = reader.readByte();
	}
}
