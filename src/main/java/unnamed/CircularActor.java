/*
 * Moves the owning scene object around an ellipse centred where the object stood when execute ran.
 * execute reads the radii and the start and end angles from registers, places the object at the
 * start angle and sets itself as the object's listener. moveStep then advances progress in
 * degrees, using the speed register or 1, until PathActor.update sees progress reach distance.
 */
package unnamed;

//圆周运动
public class CircularActor extends PathActor {

	float startAngle = 0;
	float endAngle = 359;
	public float radiusX, radiusY;
	public float centerX, centerY;
	public short startAngleReg = 0;
	public short endAngleReg = 0;
	/**
	 * This is the direction of travel, and it flips on each startMove call with isReverse true.
	 */
	boolean reversed = false;

	@Override
	public void startMove(SceneObject obj, float x, float y, boolean isReverse) {	
		progress = 0;
		reversed = isReverse ? !reversed : reversed;

		// Swapping the angles and the endpoints lets PathActor.update's turn-back mode run the arc
		// back the way it came.
		if (isReverse) {
			float ff = startAngle;
			startAngle = endAngle;
			endAngle = ff;

			Vector2 temp = startPoint;
			startPoint = endPoint;
			endPoint = temp;
		}
	}

	@Override
	public void readParams(DataReader r) {	
		startAngleReg = r.readShort();
		endAngleReg = r.readShort();
	}
	
	@Override
	public void moveStep(SceneObject obj) {
		// theta moves away from startAngle by progress degrees, downward when reversed; each
		// radius scales its own axis, so unequal radii give an ellipse.
		float theta = startAngle;
		if (reversed)
			theta -= progress;
		else
			theta += progress;
		
		float x = radiusX
				* MathUtil.cos(MathUtil.toRadians(theta));
		float y = radiusY * MathUtil.sin(MathUtil.toRadians(theta));
		obj.moveBy(x + centerX, y + centerY);		
		
		float speed = 1;
		if (speedRegister != 0) {
			speed = GameData.getInstance().getPosition(speedRegister);
		}
		progress += speed;
	}
	
	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		SceneObject actor = method.getOwner();	
		if(actor != null){
			centerX = actor.getPositionX();
			centerY = actor.getPositionY();

			// Mode 0 takes the offset of an absolute point from the owner as the radii, and mode 1
			// reads the radii directly; any other mode keeps the previous radii.
			switch (coordMode) {
			case 0:
				radiusX = gameData.getPosition(xRegister) - actor.getPositionX();
				radiusY = gameData.getPosition(yRegister) - actor.getPositionY();
				break;
			case 1:
				radiusX = gameData.getPosition(xRegister);
				radiusY = gameData.getPosition(yRegister);
				break;
			}

			startAngle = 0;
			if (startAngleReg != 0)
				startAngle = GameData.getInstance().getPosition(startAngleReg);

			// Without an end register the path is one full turn.
			endAngle = startAngle + 360;
			if (endAngleReg != 0)
				endAngle = GameData.getInstance().getPosition(endAngleReg);

			// distance is the swept angle made non-negative; for example, start 300 and end 60
			// give -240, which is raised to 120.
			distance = endAngle - startAngle;
			while (distance < 0) {
				distance += 360;
			}

			float startX = radiusX
					* MathUtil.cos(MathUtil.toRadians(startAngle));
			float startY = radiusY * MathUtil.sin(MathUtil.toRadians(startAngle));
			float endX = radiusX * MathUtil.cos(MathUtil.toRadians(endAngle));
			float endY = radiusY * MathUtil.sin(MathUtil.toRadians(endAngle));

			actor.moveBy(centerX + startX, centerY + startY);
			startPoint.set(startX + centerX, startY + centerY);
			endPoint.set(centerX + endX, centerY + endY);

			// This overridden startMove only resets progress here, so the endpoints set above are
			// kept and the run always starts forward.
			reversed = false;
			startMove(actor, endX, endY, false);
			actor.listener = this;// one listener 
		}
		block.advance();
	}
	
}
