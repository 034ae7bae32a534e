/*
 * Frame counter that drives a timeline of RangeGroupNode children. update triggers every child at
 * the current frame and then moves the frame on, and drawWithTransform renders every child at the
 * frame captured by the last update. While update runs, the node sits on a static stack, so the
 * static controls called during that time reach the innermost running node. They queue jumps,
 * steps or pauses, which update applies after its children. A loopCount of 0 turns the node off in
 * both update and drawing.
 */
package unnamed;

public class FrameLoopNode extends CompositeObject {
  // Nodes currently inside update; the static controls act on the innermost one
  public static FrameLoopNode[] stack;
  /**
   * Number of nodes currently pushed. It is the index of the next free slot, and the top node is
   * at depth - 1.
   */
  public static int depth;
  public int lastTick;
  public int loopCount;
  boolean started;
  boolean looping;
  public int frame;
  public int drawFrame;
  public int timeout;
  public int pendingFrame;
  boolean paused;

  static {
    // Holds at most 20 nested running nodes; nesting any deeper overflows the array in update.
    FrameLoopNode.stack = new FrameLoopNode[20];
    FrameLoopNode.depth = 0;
  }

  public FrameLoopNode() {
    this.lastTick = 0;
    this.started = false;
    this.looping = false;
    this.frame = 0;
    this.drawFrame = 0;
    // A timeout of -1 disables the idle reset to frame 0.
    this.timeout = -1;
    // A pendingFrame of -1 means no jump is queued.
    this.pendingFrame = -1;
    this.paused = false;
  }

  /**
   * These act on the innermost node currently in update, and do nothing when none is
   * active.
   */
  public static void advanceTop() {
    if (FrameLoopNode.depth > 0) {
      FrameLoopNode.stack[FrameLoopNode.depth - 1].resume();
    }
  }

  public static void pauseTop() {
    if (FrameLoopNode.depth > 0) {
      FrameLoopNode.stack[FrameLoopNode.depth - 1].pause();
    }
  }

  public static void stepBackTop() {
    if (FrameLoopNode.depth > 0) {
      FrameLoopNode.stack[FrameLoopNode.depth - 1].queueStepBack();
    }
  }

  public static void stepForwardTop() {
    if (FrameLoopNode.depth > 0) {
      FrameLoopNode.stack[FrameLoopNode.depth - 1].queueStepForward();
    }
  }

  public static void resetTop() {
    if (FrameLoopNode.depth > 0) {
      FrameLoopNode.stack[FrameLoopNode.depth - 1].queueReset();
    }
  }

  private void pause() {
    this.paused = true;
  }

  /**
   * Besides unpausing, this queues the next frame, so advanceTop moves one frame on the next
   * update even when the node was not paused.
   */
  private void resume() {
    this.paused = false;
    this.queueStepForward();
  }

  private void queueStepBack() {
    // At frame 0 this stores -1, the same value as "nothing queued", so stepping back from the
    // first frame is ignored.
    this.pendingFrame = this.frame - 1;
  }

  private void queueStepForward() {
    this.pendingFrame = this.frame + 1;
  }

  private void queueReset() {
    this.pendingFrame = 0;
  }

  public static void setTopTarget(int target) {
    if (FrameLoopNode.depth > 0) {
      FrameLoopNode.stack[FrameLoopNode.depth - 1].queueFrame(target);
    }
  }

  @Override
  public void update(int dt) {
    if (this.loopCount == 0) {
      return;
    }
    // The node is pushed before the children run, so any static control called while they update
    // acts on this node. The pop happens at the end of the method.
    FrameLoopNode.stack[FrameLoopNode.depth++] = this;
    // For example, with a timeout of 500, a last update at 1000 and a current time of 1600, the
    // gap of 600 exceeds 500, so the timeline restarts at frame 0.
    if (this.timeout != -1 && Clock.time - this.lastTick > this.timeout) {
      this.frame = 0;
    }
    this.lastTick = Clock.time;
    // drawFrame keeps the frame whose triggers ran in this update, before the frame advances
    // below, so drawing shows that same frame.
    this.drawFrame = this.frame;
    int count = this.children.length;
    for (int i = 0; i < count; ++i) {
      ((RangeGroupNode) this.getChild(i)).propagateTrigger(dt, this.frame);
    }
    // Priority order: a queued jump wins, then a pause, then the end check, and only otherwise
    // does the frame advance. A pause is cleared after holding for one update, so the held frame
    // is triggered twice. For example, when paused at frame 5, the next update triggers 5 again
    // and then moves to 6.
    if (this.pendingFrame != -1) {
      this.setFrame(this.pendingFrame);
      this.pendingFrame = -1;
    } else if (this.paused) {
      this.paused = false;
    } else if (this.frame == this.loopCount) {
      if (this.looping) {
        this.frame = 0;
      }
    } else {
      ++this.frame;
    }
    --FrameLoopNode.depth;
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    // Stream order: looping flag, timeout, then loopCount.
    this.looping = reader.readBoolean();
    this.timeout = reader.readShort();
    this.loopCount = reader.readShort();
  }

  @Override
  public void drawWithTransform(RenderContext renderContext) {
    if (this.loopCount == 0) {
      return;
    }
    if (!this.started) {
      this.started = true;
    }
    // The idle check is repeated here, so a node that has not been updated for longer than the
    // timeout draws frame 0.
    if (this.timeout != -1 && Clock.time - this.lastTick > this.timeout) {
      this.drawFrame = 0;
    }
    for (int count = this.children.length, i = 0; i < count; ++i) {
      ((RangeGroupNode) this.getChild(i)).renderChildren(renderContext, this.drawFrame);
    }
  }

  public void setFrame(int newFrame) {
    // A jump past the last frame stops there, where the end check wraps or holds it.
    this.frame = Math.min(newFrame, this.loopCount);
  }

  /**
   * A later call in the same tick overwrites an earlier queued value.
   */
  public void queueFrame(int targetFrame) {
    this.pendingFrame = targetFrame;
  }

  @Override
  public int getType() {
    return 12;
  }
}
