/*
 * An event that copies the world centre of the owner's body into a shared point and calls the
 * owner's facing impulse with that point and a game-data value, then advances.
 */
package unnamed;

public class PlayAnimationAction extends Event {
	public byte animationIndex = 0;
	public int frameId = 0;
	/**
	 * Static and shared by every instance; it is overwritten on each execute.
	 */
	public static Vector2 sharedPoint = new Vector2();

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null && owner.getBody() != null) {
			ActorComponent body = owner.getBody();
			sharedPoint.set(body.getWorldCenter());
			owner.applyFacingImpulse(sharedPoint, gameData
					.getPosition(frameId));
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		animationIndex = reader.readByte();
		frameId = reader.readInt();
	}
}
