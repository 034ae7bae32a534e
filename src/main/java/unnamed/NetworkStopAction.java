package unnamed;

/**
 * Script step that stops NetworkClient if it has started, then advances.
 */
public class NetworkStopAction extends Event {

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		if (NetworkClient.getInstance().started)
			NetworkClient.getInstance().stop();
		block.advance();
	}

	@Override
	public void load(DataReader in) {}
}
