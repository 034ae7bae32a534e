/*
 * Group whose children must all be EasedRangeNode. FrameLoopNode calls it to forward frame
 * triggers and per-frame rendering to each child in order.
 */
package unnamed;

public class RangeGroupNode extends CompositeObject {
  public void propagateTrigger(int dt, int frame) {
    // Any child of another type throws ClassCastException here and in renderChildren.
    for (int count = this.children.length, i = 0; i < count; ++i) {
      ((EasedRangeNode) this.getChild(i)).triggerBoundary(dt, frame);
    }
  }

  public void renderChildren(RenderContext renderContext, int frame) {
    for (int count = this.children.length, i = 0; i < count; ++i) {
      ((EasedRangeNode) this.getChild(i)).renderAt(renderContext, frame);
    }
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
  }

  @Override
  public int getType() {
    return 13;
  }
}
