/*
 * Uses the inherited mode and id, but mode 0 sets a pending form and mode 1 restores the previous
 * one.
 */
package unnamed;

public class FormSwitchAction extends FormStackAction {
	@Override
	public void execute(GameData g, Skill owner, ActionBlock block) {
		switch (mode) {
			case 0:
				if (id != -1)
					FormManager.getInstance().setPending(id);
				break;
			case 1:
				FormManager.getInstance().restorePrevious();
		}
		block.advance();
	}
}
