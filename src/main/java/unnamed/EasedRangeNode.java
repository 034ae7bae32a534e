/*
 * Time window inside a frame timeline that RangeGroupNode drives, with the frame number passed as
 * currentTime. triggerBoundary updates the children while the time lies in the window and runs the
 * start or end effect on the boundary frames. renderAt turns the time into a progress value,
 * optionally eases it, and has each child apply its interpolated frame at that progress. Children
 * of type 7 are not drawn themselves; each becomes the animation handed to the children that
 * follow it.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class EasedRangeNode extends CompositeObject {
  /**
   * A value of 0 keeps progress linear. Values 1 and 2 select the two sine-based curves in
   * renderAt, and any other value also stays linear.
   */
  public byte easingMode;
  float progress;
  public int startTime;
  public int endTime;
  public ConditionalPayload startEffect;
  public ConditionalPayload endEffect;

  public EasedRangeNode() {
    this.startEffect = new ConditionalPayload();
    this.endEffect = new ConditionalPayload();
    // Both stay at -1 until read supplies real times, so until then only a currentTime of -1 falls
    // inside the window.
    this.startTime = -1;
    this.endTime = -1;
    this.easingMode = 0;
  }

  public void triggerBoundary(int dt, int currentTime) {
    // The window is inclusive at both ends. Children are updated every tick inside it.
    if (this.startTime <= currentTime && this.endTime >= currentTime) {
      for (int count = this.children.length, j = 0; j < count; ++j) {
        SceneObject child = this.getChild(j);
        child.update(0);
      }
      // Because of the else-if, only the start effect runs when start and end coincide. An effect
      // runs on every call that lands on its exact time, so a frame that FrameLoopNode holds
      // (paused or stopped at its end) runs it again.
      if (this.startTime == currentTime && this.startEffect.payload != null) {
        this.startEffect.payload.run();
      } else if (this.endTime == currentTime && this.endEffect.payload != null) {
        this.endEffect.payload.run();
      }
    }
  }

  public void renderAt(RenderContext renderContext, int currentTime) {
    if (this.startTime <= currentTime && this.endTime >= currentTime) {
      // For example, start 10, end 20 and time 15 give 0.5. Equal start and end times give 0, as
      // the start effect wins there too.
      this.progress = this.endTime == this.startTime ? 0
          : (float) (currentTime - this.startTime) / (this.endTime - this.startTime);
      // The progress range 0 to 1 maps to an angle from 0 to π/2; for example, 0.5 gives π/4
      // before the curve is applied.
      if (this.easingMode > 0) {
        float easeAngle = this.progress * MathUtils.PI / 2.0f;
        switch (this.easingMode) {
          case 1: {
            this.progress = (MathUtil.sin(easeAngle + 4.712389f) + 1.0f);
            break;
          }
          case 2: {
            this.progress = MathUtil.sin(easeAngle);
            break;
          }
        }
      }
      // Each child gets the most recent type-7 child before it. Children that come before any
      // type-7 child get null.
      QuadStrip quadAnim = null;
      int count = this.children.length;
      for (int i = 0; i < count; ++i) {
        SceneObject child = this.getChild(i);
        if (child.getType() == 7) {
          quadAnim = (QuadStrip) child;
        } else {
          child.setAnimation(quadAnim);
          child.applyInterpolatedFrame(renderContext, this.progress);
        }
      }
    }
  }

  @Override
  public void read(DataReader reader) {
    // The read order must match the stream: base data, start effect, end effect, start time, end
    // time, then easing mode.
    super.read(reader);
    this.startEffect.readEffect(reader);
    this.endEffect.readEffect(reader);
    this.startTime = reader.readShort();
    this.endTime = reader.readShort();
    this.easingMode = reader.readByte();
  }

  @Override
  public int getType() {
    return 14;
  }
}
