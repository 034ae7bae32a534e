/*
 * An event that sets the owner's body type to the loaded state when the state is 0, 1 or 2. Any
 * other value, including a negative byte, leaves the body unchanged, and the action advances
 * either way.
 */
package unnamed;

public class SetStateAction extends Event {
	public int state = 0;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				switch (state) {
				case 0:
					body.setType((byte) 0);
					break;
					
				case 1:
					body.setType((byte) 1);
					break;
					
				case 2:
					body.setType((byte) 2);
					break;

				default:
					break;
				}

			}
		}
		action.advance();

	}

	@Override
	public void load(DataReader reader) {
		state = reader.readByte();
	}
}
