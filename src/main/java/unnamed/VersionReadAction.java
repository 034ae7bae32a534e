/*
 * Script step that writes the version number from Platform into the loaded GameData slot, then
 * advances its block.
 */
package unnamed;

public class VersionReadAction extends Event {
	public byte mode = 0;
	public short slot = 0;

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		g.setScale(slot, Platform.getInstance().getVersion());
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		mode = in.readByte();
		slot = in.readShort();
	}
}
