/*
 * An event that sets the owner's body fixed-rotation flag to the opposite of the loaded flag: a
 * loaded true gives setFixedRotation(false).
 */
package unnamed;

public class ToggleAction extends Event {
	public boolean flag;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setFixedRotation(!flag);
			}
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		flag = reader.readBoolean();
	}
}
