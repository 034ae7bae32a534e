/*
 * An event that sets the owner's body linear damping to the loaded value when the owner and body
 * exist, then advances.
 */
package unnamed;

public class ScaleAction extends Event {
	public float value;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setLinearDamping(value);
			}
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		value = reader.readFloat();
	}
}
