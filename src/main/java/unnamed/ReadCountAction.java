/*
 * Script step that, in mode 0, stores the owner's extras count in a GameData slot. A missing owner
 * or a slot id of 0 or less writes nothing.
 */
package unnamed;

public class ReadCountAction extends Event {
	public byte mode = 0;
	public short slot = 0;

	@Override
	public void execute(GameData g, Skill skill, ActionBlock block) {
		switch (mode) {
			case 0:
				SceneObject other = skill.owner;
				if (other != null && slot > 0) {
					g.setScale(slot, other.getExtras().getCount());
				}
				break;
		}
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		mode = in.readByte();
		switch (mode) {
			case 0:
				slot = in.readShort();
				break;
		}
	}
}
