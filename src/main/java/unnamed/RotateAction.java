/*
 * An event that sets the owner's body rotation to a loaded float angle when the owner and body
 * exist, then always advances.
 */
package unnamed;

public class RotateAction extends Event {
	public float angle;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setRotation(angle);
			}  
		}
		action.advance();
	}
 
	@Override
	public void load(DataReader reader) {  
		angle = reader.readFloat();  
	}
}
