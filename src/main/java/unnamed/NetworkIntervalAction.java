package unnamed;

/**
 * Script step that sets NetworkClient's interval to the loaded value, but only once the client has
 * started; it always advances.
 */
public class NetworkIntervalAction extends Event {
	public int interval = 1000;

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		if (NetworkClient.getInstance().started)
			NetworkClient.getInstance().setInterval(interval);
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		interval = in.readInt();
	}
}
