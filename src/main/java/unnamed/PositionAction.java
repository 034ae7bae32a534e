/*
 * An event that moves the owner's body to a point. In mode 0 the point is stored literally; in
 * mode 1 it is looked up from game data, using the stored values as ids. In both modes a
 * coordinate equal to 999 keeps the body's current value on that axis.
 */
package unnamed;

public class PositionAction extends Event {
	public byte mode;
	/**
	 * Both axes default to 999, which in mode 0 leaves the body where it is.
	 */
	public MutablePoint position = new MutablePoint(999.0f, 999.0f);
	/**
	 * A static scratch vector shared by every instance.
	 */
	public static MutablePoint tmpVector = new MutablePoint();

	@Override
	public void execute(GameData gameData, Skill skill, ActionBlock action) {
		SceneObject owner = skill.getOwner();
		if (owner != null) {
			ActorComponent body = owner.getBody();  
			if (body != null) {   
				switch (mode) {
				case 0:
					tmpVector.set(position);
					if (position.x == 999) {
						tmpVector.x = body.getPosition().x;
					}
					if (position.y == 999) {
						tmpVector.y = body.getPosition().y;
					}
					Logger.log(tmpVector.x + " Vector2f " + tmpVector.y);
					body.setPosition(tmpVector);
					break;
					
				case 1:
					// Here position holds ids cast to int: a position of (12.0, 13.0) reads
					// game-data entries 12 and 13.
					float px = gameData.getPosition((int) position.x);
					float py = gameData.getPosition((int) position.y);
					tmpVector.set(px, py);
					if (px == 999){
						tmpVector.x = body.getPosition().x;
					}
					if (py == 999){
						tmpVector.y = body.getPosition().y;
					}
					body.setPosition(tmpVector);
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
		// The first float doubles as a marker. Without the marker, mode keeps its current value (0
		// on a fresh instance) and the two floats are x and y.
		position.x = reader.readFloat();
		// -9999 marks the format that carries a mode byte
		if (position.x == -9999.0f) {
			mode = reader.readByte();
			position.x = reader.readFloat();
			position.y = reader.readFloat();
		} else {
			position.y = reader.readFloat();
		}
	}
}
