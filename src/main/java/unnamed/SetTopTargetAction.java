/*
 * Script step that passes the loaded value to FrameLoopNode.setTopTarget; the stream stores that
 * value as a short.
 */
package unnamed;

public class SetTopTargetAction extends Event {
	public int value = 0;

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		FrameLoopNode.setTopTarget(value);
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		value = in.readShort();
	}
}
