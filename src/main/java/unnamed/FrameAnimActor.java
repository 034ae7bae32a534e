/*
 * Moves the owning object through the vertices of a stored path in GameData.phys, one vertex index
 * per unit of progress. Each vertex is mapped through the object's current transform. startMove
 * uses the far end of the path as the end point and sets distance to the last vertex index.
 */
package unnamed;

//配置路径
public class FrameAnimActor extends PathActor {

	public short pathIndex;
	public QuadStrip path;

	float speed = 1;

	public static Vector2 scratchPoint = new Vector2();

	boolean reversed = false;

	@Override
	public void startMove(SceneObject obj, float x, float y, boolean isReverse) {
		path = GameData.getInstance().phys[pathIndex];

		int endIndex = path.vertX.length - 1;

		Matrix matrix = MatrixPool.obtain();
		obj.applyTransform(matrix);

		reversed = isReverse ? !reversed : reversed;

		if (reversed){
			scratchPoint.set(path.vertX[0], path.vertY[0]);
			Matrix.transform(matrix,scratchPoint);
		} else{
			scratchPoint.set(path.vertX[endIndex], path.vertY[endIndex]);
			Matrix.transform(matrix,scratchPoint);
		}

		super.startMove(obj, scratchPoint.getX(), scratchPoint.getY(), isReverse);
		
		// distance counts vertex indices, so a 10-vertex path finishes when progress reaches 9.
		distance = endIndex;
		progress = 0;
		
		// The speed is taken as an absolute value; without a register it keeps its last value,
		// which starts at 1.
		if (speedRegister != 0) {
			speed = MathUtil.abs(GameData.getInstance().getPosition(speedRegister));			
		}
	}

	@Override
	public void readParams(DataReader r) {
		pathIndex = r.readShort();
	}

	@Override
	public void moveStep(SceneObject obj) {
		// When reversed, the index counts down from the last vertex; because progress is
		// truncated, a speed of 0.5 visits each vertex twice.
		int i = reversed ? (int) (distance - progress) : (int)progress;
		
		float x = path.vertX[i];
		float y = path.vertY[i];
		
		scratchPoint.set(x, y);		
		Matrix matrix = MatrixPool.obtain();
		obj.applyTransform(matrix);
		Matrix.transform(matrix, scratchPoint);
	
		obj.moveBy(scratchPoint.x,scratchPoint.y);
		progress += speed;
	}
	
}
