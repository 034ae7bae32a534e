package unnamed;

/**
 * Branch test: mode 1 asks whether NetworkClient is ready, and any other mode asks whether it is
 * done.
 */
public class NetworkStateCondition extends BranchNode {
	public byte mode = 0;

	@Override
	public void readParams(DataReader r) {
		mode = r.readByte();
	}

	@Override
	public boolean test(GameData g, Skill context, ActionBlock block) {
		return mode == 1 ? NetworkClient.getInstance().isReady() : NetworkClient.getInstance().isDone();
	}
}
