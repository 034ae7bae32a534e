/*
 * An event that pushes the owner's body with an impulse at its world centre. The direction comes
 * from two game-data values and the magnitude from a third.
 */
package unnamed;

public class MoveToAction extends Event {
	public short targetIdA, targetIdB;
	public short speedId = 0;
	private byte flags = 0;
	/**
	 * Both vectors are static, shared by every instance and overwritten on each execute.
	 */
	public static MutablePoint startVector = new MutablePoint();
	public static MutablePoint endVector = new MutablePoint();

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		// An id of 0 in any of the three fields skips the push, and the event only advances.
		if (targetIdA != 0 && targetIdB != 0 && speedId != 0) {
			SceneObject owner = skill.getOwner();
			if (owner != null) {
				ActorComponent body = owner.getBody();
				if (body != null) {
					// The two values form a vector that is normalised, then scaled by the absolute
					// speed. Values 3 and 4 with speed -2 give (0.6, 0.8), then (1.2, 1.6).
					startVector.set(gameData.getPosition(targetIdA),
							gameData.getPosition(targetIdB)).normalize();
					startVector.scale(Math.abs(gameData.getPosition(speedId)));
					endVector.set(body.getWorldCenter());
					body.applyLinearImpulse(startVector, endVector);
				}
			}
		}
		action.advance();
	}

	@Override
	public void load(DataReader reader) {
		flags = reader.readByte();
		speedId = reader.readShort();
		targetIdA = reader.readShort();
		targetIdB = reader.readShort();
	}
}
