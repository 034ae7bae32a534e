/*
 * Scene object that plays a sequence of frames from an AnimationData. Each update counts a tick
 * against the current step's duration, moves sequenceIndex when that duration runs out, and looks
 * up frameId; drawing, the shape box and isSolid all read that frameId. The animation data is
 * fetched lazily through GameData.takeAni in update, drawContent and reset, so any of them can run
 * first. drawContent can also take the animation id and sequence from two GameData positions named
 * by animIdVar and frameVar. Flag 8 holds the last step instead of looping, flags 1 and 2 are
 * passed to drawing as flipX and flipY, and flag 4 skips drawing.
 */
package unnamed;

import java.util.Vector;

public class AnimatedActor extends SceneObject {
	public short animId;
	public int animIdVar;
	public int frameVar;
	public int frameId;
	public int sequenceIndex;
	public int sequenceId;
	public int frameTick;

	protected int offset2;
	public boolean finished = false;

	public AnimationData animData;

	public int layer;
	protected short[] partData;
	public static int cloneCounter = 0;

	public int elapsed = 0;
	public int duration = 100;

	boolean paused = false;

	/**
	 * Counts one tick. Once frameTick reaches the step's duration byte, which is the odd entry at
	 * index 2*sequenceIndex+1 of frameData, it moves to the next step, reloads frameId and resets
	 * the tick. It returns true only when the sequence wraps back to step 0. With flag 8 set it
	 * stays on the last step and returns false. Example: durations {3,2} at step 1 with frameTick
	 * 1; the next call makes the tick 2, passes the end and wraps to 0, returning true.
	 */
	public boolean advanceFrame() {
		boolean val = false;

		frameTick++;
		if (frameTick >= animData.frameData[sequenceId][(sequenceIndex << 1) + 1]) {
			sequenceIndex++;

			if (sequenceIndex > animData.sequenceLengths[sequenceId] - 1) {
				if (!hasFlag(8)) {
					sequenceIndex = 0;
					val = true;
				} else {
					sequenceIndex--;
					val = false;
				}
			} else {
				val = false;
			}
			frameId = animData.getFrame(sequenceId, sequenceIndex);
			frameTick = 0;

		}

		return val;
	}

	/**
	 * Loads animation data lazily, then ticks the frame before the common update. Nothing happens
	 * while paused.
	 */
	@Override
	public void update(int dt) {
		if (!paused) {
			if (animData == null) {
				animData = GameData.getInstance().takeAni(animId);
				frameId = animData.getFrame(sequenceId, 0);
			}
			// finished is true only on the tick the sequence wraps and is cleared again on the
			// next tick.
			finished = this.advanceFrame();

			super.update(dt);
		}
	}

	/**
	 * The animData and partData arrays are assigned as references, so both actors share them.
	 * animIdVar, frameVar, elapsed, duration, paused and finished are not copied.
	 */
	public void copyTo(AnimatedActor other) {
		super.copyInto(other);
		other.animData = this.animData;
		other.animId = this.animId;
		other.offset2 = this.offset2;
		other.sequenceIndex = this.sequenceIndex;
		other.sequenceId = this.sequenceId;
		other.frameId = this.frameId;
		other.frameTick = this.frameTick;
		other.layer = this.layer;
		other.partData = this.partData;
	}

	/**
	 * After the base fields, the stream holds the animation id and sequence id as shorts, then the
	 * two GameData position ids as ints.
	 */
	@Override
	public void read(DataReader in) {
		super.read(in);
		this.animId = in.readShort();
		this.sequenceId = in.readShort();
		this.animIdVar = in.readInt();
		this.frameVar = in.readInt();
	}

	/**
	 * Copies the current frame's four box entries into shapeData. With flag 1 the first entry
	 * becomes -(first + third), which mirrors the box around x = 0; for example, box {5,0,10,20}
	 * gives -15. A box with fewer than four entries leaves shapeData untouched.
	 */
	@Override
	public void setShapeData(short[] shapeData) {
		if (animData.boundingBoxes[frameId].length >= 4) {
			if (hasFlag(1)) {
				shapeData[0] = (short) -(animData.boundingBoxes[frameId][0] + animData.boundingBoxes[frameId][2]);
			} else {
				shapeData[0] = animData.boundingBoxes[frameId][0];
			}
			shapeData[1] = animData.boundingBoxes[frameId][1];
			shapeData[2] = animData.boundingBoxes[frameId][2];
			shapeData[3] = animData.boundingBoxes[frameId][3];
		}
	}

	/**
	 * The condition is true whenever force is set or the sequence differs, so a call with the same
	 * sequence and no force does nothing. Otherwise it restarts at step 0 and clears elapsed and
	 * finished. animData must already be loaded.
	 */
	@Override
	public void applyState(int sequence, boolean force)
	{
		if ((sequence != this.sequenceId && !force) || force)
		{
			this.sequenceId = sequence;
			this.sequenceIndex = 0;
			this.frameTick = 0;
			this.frameId = animData.getFrame(this.sequenceId, 0);
			this.elapsed = 0;
			this.finished = false;
		}
	}
	@Override
	public void drawContent(RenderContext renderContext) {
		// A nonzero animIdVar makes the animation id and sequence follow two GameData positions on
		// every draw.
		if (animIdVar != 0) {
			int animIdGlobal = (int) GameData.getInstance().getPosition(animIdVar);
			int sequenceIdGlobal = (int) GameData.getInstance().getPosition(frameVar);
			// A changed animation id, or data not loaded yet, loads the data and restarts from step 0
			// of the new sequence.
			if (animIdGlobal != animId || animData == null) {
				animId = (short) animIdGlobal;
				animData = GameData.getInstance().takeAni(animId);
				sequenceId = sequenceIdGlobal;
				frameId = animData.getFrame(sequenceId, 0);
				frameTick = 0;
				sequenceIndex = 0;
			} else if (sequenceIdGlobal != sequenceId) {
				sequenceId = sequenceIdGlobal;
				frameId = animData.getFrame(sequenceId, 0);
				frameTick = 0;
				sequenceIndex = 0;
			}
		}

		// Flag 4 hides the actor. The lazy load here covers a draw that happens before any update.
		if (!this.hasFlag(4)) {
			if (animData == null) {
				animData = GameData.getInstance().takeAni(animId);
				frameId = animData.getFrame(sequenceId, 0);
			}
			animData.draw(renderContext, 0, 0, frameId, hasFlag(1), hasFlag(2));
		}
	}

	/**
	 * Returns finished, so this is true only on the tick an animation wraps.
	 */
	@Override
	public boolean isSolid() {
		return finished;
	}

	@Override
	public int getSubType() {
		return sequenceId;
	}

	@Override
	public int getType() {
		return 1;
	}

	/**
	 * Every copy bumps the shared static counter, which gives each copy its own name.
	 */
	@Override
	public SceneObject copy() {
		cloneCounter++;
		AnimatedActor newCopy = new AnimatedActor();
		newCopy.setName(makeCopyName(cloneCounter));
		copyTo(newCopy);
		return newCopy;
	}

	/**
	 * Rebuilds the body's frames from the polygon list GameData stores for this animation id and
	 * sequence. Each frame is cloned, and its polygon is transformed by the actor's offset, x
	 * scale and flags 1 and 2.
	 */
	@Override
	public void onAttached() {
		if (bodyDef != null) {
			bodyDef.position.set(getPositionX(), getPositionY());
			bodyDef.angle = MathUtil.toRadians(rotation);
			Vector polyList = GameData.getInstance().listsB[animId][sequenceId];
			bodyDef.frames.removeAllElements();
			for (int i = 0; i < polyList.size(); i++) {
				Frame frame = (Frame) polyList.elementAt(i);
				Frame cloneFrame = new Frame();
				frame.copyInto(cloneFrame);
				cloneFrame.polygon = frame.polygon.transform(this.getOffsetX(),this.getOffsetY(),this.getScaleX(),hasFlag(1),hasFlag(2));
				bodyDef.addFrame(cloneFrame);
			}
		}
	}

	/**
	 * Makes sure the animation stream and texture are read before use.
	 */
	@Override
	public void reset() {
		if (animData == null) {
			animData = GameData.getInstance().takeAni(animId);
		}
		animData.ensureLoaded();
	}

}
