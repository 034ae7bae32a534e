/*
 * Script step that holds its block until the owner's extras pass check. Modes 0 and 1 check the
 * loaded target directly, while modes 2 and 3 first read the target as a GameData position. A
 * failing check suspends the block, and a missing owner advances at once.
 */
package unnamed;

public class CounterWaitAction extends Event {
	public int mode = 0;
	public int target = 0;

	@Override
	public void execute(GameData g, Skill skill, ActionBlock block) {
		SceneObject other = skill.owner;
		if (other != null) {
			switch (mode) {
				// Modes 0 and 2 pass true to check; modes 1 and 3 pass false.
				case 0:
					if (other.getExtras().check(true, target)) {
						block.advance();
					} else {
						block.suspend();
					}
					break;
				case 1:
					if (other.getExtras().check(false, target)) {
						block.advance();
					} else {
						block.suspend();
					}
					break;
				case 2:
					if (other.getExtras().check(true, g.getPosition(target))) {
						block.advance();
					} else {
						block.suspend();
					}
					break;
				case 3:
					if (other.getExtras().check(false, g.getPosition(target))) {
						block.advance();
					} else {
						block.suspend();
					}
					break;
			}
		} else {
			block.advance();
		}
	}

	@Override
	public void load(DataReader in) {
		mode = in.readByte();
		target = in.readInt();
	}
}
