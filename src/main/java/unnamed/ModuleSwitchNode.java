/*
 * Draws a SpriteRefNode whose sprite index is picked from a hookTable list by a counter variable.
 * reset fires the GameData event for the module and the current counter instead.
 */
package unnamed;

public class ModuleSwitchNode extends DrawableNode {
  public int moduleId;
  public SpriteRefNode node;

  @Override
  public void update(int dt) {
    super.update(dt);
    // node is set only by read, so updating an unread node throws NullPointerException.
    this.node.update(dt);
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.moduleId = reader.readInt();
    this.node = (SpriteRefNode) SceneObject.createFromStream(reader);
  }

  @Override
  public void drawContent(RenderContext renderContext) {
    ObjectList moduleList = GameData.getInstance().hookTable.getList(this.moduleId);
    int counterValue = (int) GameData.getInstance().getPosition(this.counterId);
    // Plain modulo without the offset that ModuleIndexNode adds. For example, size 3 and counter 7
    // give 1, but a negative counter gives a negative index, and an empty list throws
    // ArithmeticException.
    Object targetItem = moduleList.get(counterValue % moduleList.size);
    // A null entry is logged and the sprite is skipped for that draw.
    if (targetItem != null) {
      short spriteIndex = (Short) targetItem;
      this.node.spriteIndex = spriteIndex;
      this.node.drawWithTransform(renderContext);
    } else {
      System.out.println("error : moudle is null");
    }
  }

  @Override
  public int getType() {
    return 30;
  }

  @Override
  public SceneObject copy() {
    return null;
  }

  @Override
  public void reset() {
    int counterValue = (int) GameData.getInstance().getPosition(this.counterId);
    // Both the module id and the counter are narrowed to short before the call.
    GameData.getInstance().triggerEvent((short) this.moduleId, (short) counterValue);
  }
}
