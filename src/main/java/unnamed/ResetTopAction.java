/*
 * Script step that calls FrameLoopNode.resetTop, then advances its action block.
 */
package unnamed;

public class ResetTopAction extends Event {

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		FrameLoopNode.resetTop();
		block.advance();
	}

	@Override
	public void load(DataReader in) {
	}
}
