/*
 * Script step that calls FrameLoopNode.stepForwardTop, then advances its action block.
 */
package unnamed;

public class StepForwardTopAction extends Event {
	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		FrameLoopNode.stepForwardTop();
		block.advance();
	}

	@Override
	public void load(DataReader in) {}
}
