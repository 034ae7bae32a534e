/*
 * Script step that calls FrameLoopNode.advanceTop, then advances its action block.
 */
package unnamed;

public class AdvanceTopAction extends Event {
	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		FrameLoopNode.advanceTop();
		block.advance();
	}

	@Override
	public void load(DataReader in) {}
}
