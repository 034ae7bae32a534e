/*
 * Script step that turns NetworkClient on or off using the loaded flag, then advances.
 */
package unnamed;

public class NetworkEnableAction extends Event {
	public boolean enabled = true;

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		NetworkClient.getInstance().setEnabled(enabled);
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		enabled = in.readBoolean();
	}
}
