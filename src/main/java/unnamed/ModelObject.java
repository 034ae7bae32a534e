/*
 * Scene object read with a float array of weights after the base fields; it reports type 41 and
 * draws nothing itself.
 */
package unnamed;

public class ModelObject extends SceneObject {
  public float[] weights;
  public Matrix4 transform;
  int cacheIndex;

  public ModelObject() {
    this.transform = new Matrix4();
    this.cacheIndex = -1;
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.weights = reader.readFloats();
  }

  @Override
  public void setShapeData(short[] data) {}

  @Override
  public void applyState(int stateType, boolean val) {}

  @Override
  public int getType() {
    return 41;
  }

  @Override
  public SceneObject copy() {
    ModelObject copy = new ModelObject();
    copyInto(copy);
    // Only the reference is assigned, so the copy and this object share one weights array, and
    // changing an entry affects both.
    copy.weights = this.weights;
    return copy;
  }

  @Override
  public int getSubType() {
    return 0;
  }

  @Override
  public void drawContent(RenderContext rc) {}

  @Override
  public boolean isSolid() {
    return false;
  }
}
