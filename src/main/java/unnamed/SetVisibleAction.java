/*
 * An event that sets the owner's body awake state from the loaded boolean when the owner and body
 * exist, then advances.
 */
package unnamed;

public class SetVisibleAction extends Event {
	public boolean visible;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) { 
		SceneObject owner = skill.getOwner();  
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setAwake(visible);
			}
		}
		action.advance(); 
	}
 
	@Override
	public void load(DataReader reader) {
		visible = reader.readBoolean(); 
	}
}
