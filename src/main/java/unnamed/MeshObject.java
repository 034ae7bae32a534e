/*
 * Wraps an Animation as a scene object that draws only in prepareDraw. There it pushes the
 * context's matrix, replaces it with its own transform, draws the mesh and pops, so the caller's
 * matrix is back in place afterwards.
 */
package unnamed;

public class MeshObject extends SceneObject {
  public Matrix4 transform;
  public Animation mesh;

  public MeshObject(Animation m) {
    this.transform = new Matrix4();
    this.mesh = m;
  }

  public void refresh2() {
    this.mesh.reset();
  }

  @Override
  public void setShapeData(short[] data) {}

  @Override
  public void applyState(int stateType, boolean val) {}

  @Override
  public int getType() {
    return 0;
  }

  @Override
  public SceneObject copy() {
    return null;
  }

  @Override
  public int getSubType() {
    return 0;
  }

  @Override
  public void prepareDraw(RenderContext rc) {
    rc.pushMatrix();
    rc.getMatrix().set(this.transform);
    this.mesh.draw(rc);
    rc.popMatrix();
  }

  @Override
  public void drawContent(RenderContext rc) {}

  @Override
  public boolean isSolid() {
    return false;
  }
}
