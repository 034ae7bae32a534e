/*
 * Draws a TextLabel whose text index is picked from an eventTable list by a counter variable, with
 * the index wrapped into the list's range.
 */
package unnamed;

public class ModuleIndexNode extends DrawableNode {
  public int moduleId;
  public TextLabel node;

  public ModuleIndexNode() {
    this.moduleId = 0;
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.moduleId = reader.readInt();
    this.node = (TextLabel) SceneObject.createFromStream(reader);
  }

  @Override
  public void drawContent(RenderContext renderContext) {
    ObjectList ls = GameData.getInstance().eventTable.getList(this.moduleId);
    int counterValue = (int) GameData.getInstance().getPosition(this.counterId);
    // Adding size once lets counter values down to -size wrap. For example, with size 4, -1 gives
    // 3 and 5 gives 1. Values below -size still produce a negative index, and an empty list throws
    // ArithmeticException.
    int id = (counterValue + ls.size) % ls.size;
    // List entries must be Short; any other type throws ClassCastException.
    this.node.textIndex = ((Short) ls.get(id)).shortValue();
    this.node.drawWithTransform(renderContext);
  }

  @Override
  public int getType() {
    return 31;
  }

  @Override
  public SceneObject copy() {
    return null;
  }
}
