/*
 * An event that multiplies the owner's body position by a factor and sets the result back. A body
 * at (4, 2) with factor 0.5 moves to (2, 1).
 */
package unnamed;

public class ScaleMultiplyAction extends Event {
	private byte mode = 0;
	public float factor = 1.0f;

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setPosition(body.getPosition().scale(factor));
			}
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		mode = reader.readByte();
		// mode is read before factor to keep the stream aligned but is not used by execute.
		factor = reader.readFloat();
	}
}
