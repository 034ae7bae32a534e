/*
 * Base class for events that move their owning object over many updates. execute turns registers
 * into a target point, absolute or relative to the owner, then calls startMove and sets itself as
 * the owner's listener. update then calls the subclass's moveStep and applies the end mode once
 * progress reaches distance. load reads the shared header and then calls readParams for the
 * subclass's fields.
 */
package unnamed;

public abstract class PathActor extends Event {
	public byte opcode = 0;
	/**
	 * 0 means the registers hold an absolute target; 1 means they hold an offset from the owner.
	 */
	public byte coordMode = 0;
	public short xRegister, yRegister;

	public boolean enabled = false;
	
	/**
	 * Sets the end behaviour: 0 snaps to the end and detaches, 1 restarts from the start, 2 turns
	 * back, and 3 does nothing.
	 */
	public byte mode = 0;
	public boolean looping;
	public short speedRegister = 0;
	
	/**
	 * Subclasses choose the unit shared by distance and progress: pixels for lines, degrees for
	 * arcs, vertex indices for stored paths.
	 */
	public float distance;
	public float progress;
	public float slope;
	public float inverseSlope;
	public Vector2 startPoint = new Vector2();
	public Vector2 endPoint = new Vector2();

	public byte stepX;
	public byte stepY;

	public byte moveKind = -1; // 0:hover // 1:vertical // 2:horizontal
									// 3:diagonal

	public void update(SceneObject obj) {
		// A hover move never steps, so its end mode never runs.
		if (moveKind == 0)
			return;

		moveStep(obj);

		if (progress >= distance) {
			switch (mode) {
			case 0:
				obj.moveBy((int) endPoint.x, (int) endPoint.y);
				// Clearing the listener ends the motion.
				obj.listener = null;
				break;
			case 1:
				progress = 0;
				obj.moveBy((int) startPoint.x, (int) startPoint.y);
				startMove(obj, endPoint.x, endPoint.y, false);
				break;
			case 2:
				obj.moveBy((int) endPoint.x, (int) endPoint.y);
				// The turn-back starts from the end point toward the old start point, with
				// isReverse true.
				startMove(obj,startPoint.x, startPoint.y, true);
				break;
			case 3:
				break;
			default:
				break;
			}
		}
	}
	
	public void startMove(SceneObject obj, float px, float py, boolean isReverse) {
		startPoint.set(obj.getPositionX(), obj.getPositionY());
		switch (mode) {
		case 3:
			// Mode 3 stretches the target 99999 times along the same direction; for example, (0,0)
			// toward (1,2) becomes (99999,199998), so very many steps pass before the end.
			endPoint.set(
					obj.getPositionX() + (px - obj.getPositionX()) * 99999,
					obj.getPositionY() + (py - obj.getPositionY()) * 99999);
			break;
		default:
			endPoint.set(px, py);
			break;
		}

		float dx = endPoint.x - startPoint.x;
		float dy = endPoint.y - startPoint.y;

		// Exact comparisons pick the kind of move; for example, dx 3 and dy -4 is diagonal with
		// distance 5, stepX 1 and stepY -1.
		if (dx == 0 && dy == 0)
			moveKind = 0;
		else if (dx == 0) {
			moveKind = 1;
			distance = Math.abs(dy);
			stepY = (byte) (dy > 0 ? 1 : -1);
		} else if (dy == 0) {
			moveKind = 2;
			distance = Math.abs(dx);
			stepX = (byte) (dx > 0 ? 1 : -1);
		} else {
			moveKind = 3;
			slope = dy / dx;
			inverseSlope = 1 / slope;
			distance = (float) Math.sqrt(dx * dx + dy * dy);
			stepX = (byte) (dx > 0 ? 1 : -1);
			stepY = (byte) (dy > 0 ? 1 : -1);
		}
		progress = 0;
	}

	@Override
	public void load(DataReader reader) {
		opcode = reader.readByte();
		coordMode = reader.readByte();
		xRegister = reader.readShort();
		yRegister = reader.readShort();
		
		mode = reader.readByte();
		looping = reader.readBoolean();
		speedRegister = reader.readShort();
		
		readParams(reader);
	 }
	
	public abstract void readParams(DataReader r);
	public abstract void moveStep(SceneObject obj);
	
	@Override
	public void execute(GameData gameData, Skill method, ActionBlock block) {
		SceneObject actor = method.getOwner();	
		if(actor != null){
			float px = 0;
			float py = 0;
			
			switch (coordMode) {
			case 0:
				px = gameData.getPosition(xRegister);
				py = gameData.getPosition(yRegister);
				break;
			case 1:
				px = actor.getPositionX() + gameData.getPosition(xRegister);
				py = actor.getPositionY() + gameData.getPosition(yRegister);
				break;
			}
			
			startMove(actor, px, py, false);
			actor.listener = this;// only one listener, cleared when the motion finishes
		}
		block.advance();
	}

}
