/*
 * Watches a rectangle for contact with one or more positions held as matrices. It sets a GameData
 * flag to the overlap result, and runs a script and an effect when the mode's test passes. update
 * handles the single-instance case with frames[0]. updateInstance handles one of l instances and
 * also stores the hit index into two variables. drawAt records which instance is being drawn, so
 * drawContent applies that instance's matrix.
 */
package unnamed;

public class TriggerObject extends DrawableBase {

	public Skill touchScript;

	public Matrix frames[];

	public int mode;

	public int flagId;

	public short xVarId;

	public short yVarId;

	public short actionType;

	public Matrix lastPos;

	int drawIndex;

	int drawY;

	boolean drawing;

	public TriggerObject() {
		mode = 0;
		flagId = 0;
		xVarId = 0;
		yVarId = 0;
		actionType = -1;
		lastPos = new Matrix();
		drawIndex = 0;
		drawY = 0;
		drawing = false;
	}

	@Override
	public void update(int dt) {
		super.update(dt);
		// On the first update only a single frame is created and no test runs.
		if (frames == null) {
			frames = (new Matrix[1]);
			frames[0] = (new Matrix());
		} else {
			boolean flag = false;
			// mode 1 tests inside, 2 overlap and 3 edge; any other mode leaves flag false, yet the
			// entry in flagsA still follows the overlap test.
			switch (mode) {
			case 1:
				flag = Collision.testInside(frames[0], posX, posY, width,
						height);
				break;

			case 2:
				flag = Collision.testOverlap(frames[0], posX, posY, width,
						height);
				break;

			case 3:
				flag = Collision.testEdge(frames[0], posX, posY, width, height);
				break;
			}
			boolean overlap = Collision.testOverlap(frames[0], posX, posY,
					width, height);
			if (overlap) {
				GameData.getInstance().flagsA[this.flagId] = (true);
			} else {
				GameData.getInstance().flagsA[this.flagId] = (false);
			}
			if (flag && touchScript != null)
				touchScript.run();
			if (actionType != -1)
				EffectDispatcher.dispatch(dt, actionType, this);
		}
	}

	@Override
	public void updateInstance(int i, int j, int k, int l) {
		// A null array or a changed instance count reallocates the frames and skips testing for
		// that call.
		if (frames == null) {
			frames = new Matrix[l];
			for (int i1 = 0; i1 < l; i1++)
				frames[i1] = new Matrix();

		} else if (frames.length != l) {
			frames = new Matrix[l];
			for (int j1 = 0; j1 < l; j1++)
				frames[j1] = new Matrix();

		} else if (i < frames.length
				&& !frames[i].translation.sameAs(lastPos.translation)) {
			boolean flag = false;
			switch (mode) {
			case 1:
				flag = Collision.testInside(frames[i], posX, posY, width,
						height);
				break;

			case 2:
				flag = Collision.testOverlap(frames[i], posX, posY, width,
						height);
				break;

			case 3:
				flag = Collision.testEdge(frames[i], posX, posY, width, height);
				break;
			}
			boolean overlap = Collision.testOverlap(frames[i], posX, posY,
					width, height);
			if (overlap) {
				GameData.getInstance().flagsA[this.flagId] = (true);
			} else {
				GameData.getInstance().flagsA[this.flagId] = (false);
			}
			// On a hit the instance index goes to xVarId and the last drawn drawY goes to yVarId.
			if (xVarId != 0 && flag) {
				GameData.getInstance().setScale(xVarId,
						(float) i);
				GameData.getInstance().setScale(yVarId,
						(float) drawY);
			}
			if (flag && touchScript != null)
				touchScript.run();
		}
	}

	@Override
	public void drawAt(RenderContext rendercontext, int i, int j,
			int k, int l) {
		drawing = true;
		drawIndex = k;
		drawY = l;
		super.drawAt(rendercontext, i, j, k, drawY);
		drawing = false;
	}

	@Override
	public void read(DataReader datareader) {
		super.read(datareader);
		mode = datareader.readByte();
		flagId = datareader.readShort();
		// The stream stores yVarId before xVarId.
		yVarId = datareader.readShort();
		xVarId = datareader.readShort();
		int i = datareader.readByte();
		if (i == 1) {
			// The owner is set before the script is read from the stream.
			touchScript = new Skill(null);
			touchScript.setOwner(this);
			touchScript.read(datareader);
		}
		actionType = datareader.readShort();
	}

	@Override
	public void drawContent(RenderContext rendercontext) {
		if (frames != null) {
			// Outside drawAt frames[0] is used; an out-of-range draw index applies no matrix but
			// still dispatches the effect.
			if (drawing) {
				if (drawIndex < frames.length)
					rendercontext.applyProjection(frames[drawIndex]);
			} else {
				rendercontext.applyProjection(frames[0]);
			}
			if (actionType != -1)
				EffectDispatcher.dispatch(rendercontext, actionType, this);
		}
	}

	@Override
	public int getType() {
		return 33;
	}

	@Override
	public SceneObject copy() {
		return null;
	}
}
