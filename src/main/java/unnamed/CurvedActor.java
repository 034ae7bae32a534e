/*
 * Moves the owning object along a quarter ellipse, or a straight line, between the points set by
 * PathActor.startMove, with progress counted in degrees up to 90.
 */
package unnamed;

//四分之一椭圆运动
public class CurvedActor extends PathActor {

	public boolean reverse = true;

	public static Vector2 scratchPoint = new Vector2();

	@Override
	public void startMove(SceneObject obj, float px, float py, boolean isReverse) {
		super.startMove(obj, px, py, isReverse);
		// distance is fixed at 90, so straight moves below also finish after 90 units of progress.
		distance = 90;
	}

	@Override
	public void readParams(DataReader r) {
		reverse = r.readBoolean();
	}

	@Override
	public void moveStep(SceneObject obj) {
		float dx = endPoint.x - startPoint.x;
		float dy = endPoint.y - startPoint.y;

		switch (moveKind) {
		case 0: // hover
			break;
		case 1: // vertical
			obj.moveBy((float) (int) startPoint.x,
					(int) (startPoint.y + dy * (progress / 90)));
			break;
		case 2: // horizontal
			obj.moveBy((int) (startPoint.x + dx * (progress / 90)),
					(int) startPoint.y);
			break;
		// The curve is centred at (end x, start y): at 0 degrees the object sits at the start
		// point, and at 90 degrees x is end x and y is start y plus dy, which is the end point.
		case 3: // diagonal
			float theta = MathUtil.toRadians(progress);
			scratchPoint.set(endPoint.x, startPoint.y);
			obj.moveBy((float) (int) (scratchPoint.x - dx
					* MathUtil.cos(theta)), (int) (dy
					* MathUtil.sin(theta) + scratchPoint.y));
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
