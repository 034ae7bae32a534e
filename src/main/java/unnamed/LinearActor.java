/*
 * Moves the owning object in a straight line between the points set by PathActor.startMove,
 * advancing progress by the speed register or 1 on each step.
 */
package unnamed;

public class LinearActor extends PathActor {

	public LinearActor() {
		// load later overwrites this opcode with the byte read from the stream.
		opcode = 1;
	}
	
	@Override
	public void readParams(DataReader r) {
	}

	@Override
	public void moveStep(SceneObject obj) {
		switch (moveKind) {
		case 0: // hover
			break;
		// Straight moves take their sign from stepX or stepY, because distance there is an
		// absolute length; the diagonal case interpolates by progress / distance.
		case 1: // vertical
			obj.moveBy((int) startPoint.x,
					(int) (startPoint.y + stepY * progress));
			break;
		case 2: // horizontal
			obj.moveBy((int) (startPoint.x + stepX * progress),
					(int) startPoint.y);
			break;
		case 3: // diagonal
			obj.moveBy((int) (startPoint.x + (endPoint.x - startPoint.x)
					* progress / distance), (int) (startPoint.y + (endPoint.y - startPoint.y)
					* progress / distance));
			break;
		default:
			break;
		}
		
		float speed = 1;
		if (speedRegister != 0) {
			speed = GameData.getInstance().getPosition(speedRegister);
		}
		
		progress += speed;
	}

}
