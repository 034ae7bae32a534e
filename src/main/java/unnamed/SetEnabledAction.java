/*
 * An event that sets the owner's body active or inactive from the loaded boolean when the owner
 * and body exist, then advances.
 */
package unnamed;

public class SetEnabledAction extends Event {
	public boolean enabled;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setActive(enabled);
			}
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		enabled = reader.readBoolean();
	}
}
