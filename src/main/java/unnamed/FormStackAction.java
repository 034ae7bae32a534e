/*
 * Script step that, in mode 0, pushes the loaded form id onto FormManager, skipping id -1. In mode
 * 1 it pops. It then advances.
 */
package unnamed;

public class FormStackAction extends Event {
	public int mode = 0;
	public int id = 0;

	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		switch (mode) {
			case 0:
				if (id != -1)
					FormManager.getInstance().push(id);
				break;
			case 1:
				FormManager.getInstance().pop();
				break;
		}
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		mode = in.readByte();
		id = in.readShort();
	}
}
