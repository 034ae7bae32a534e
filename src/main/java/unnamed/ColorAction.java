/*
 * An event that applies its loaded collision filter to the owner's physics body when both exist,
 * then always advances.
 */
package unnamed;

public class ColorAction extends Event {
	public CollisionFilter color = new CollisionFilter();

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();
			if (body != null) {
				body.setFilter(color);
			}
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		// The filter reads its own fields from the stream.
		color.read(reader);
	}
}
