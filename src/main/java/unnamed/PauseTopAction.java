/*
 * Script step that calls FrameLoopNode.pauseTop, then advances its action block.
 */
package unnamed;

public class PauseTopAction extends Event {
	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		FrameLoopNode.pauseTop();
		block.advance();
	}

	@Override
	public void load(DataReader in) {}
}
