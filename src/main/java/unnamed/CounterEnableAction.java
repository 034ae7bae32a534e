/*
 * Script step that turns the owner's extras on or off using the loaded flag; without an owner it
 * only advances.
 */
package unnamed;

public class CounterEnableAction extends Event {
	public boolean enabled = false;

	@Override
	public void execute(GameData g, Skill skill, ActionBlock block) {
		SceneObject other = skill.getOwner();
		if (other != null)
			other.getExtras().setEnabled(enabled);
		block.advance();
	}

	@Override
	public void load(DataReader in) {
		enabled = in.readBoolean();
	}
}
