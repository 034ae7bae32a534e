/*
 * Node that hands a Mesh out as its drawable, with a Matrix4 applied as the mesh's offset.
 * getTransformBounds optionally reloads the mesh from GameData by id, rebuilds the matrix from
 * position, scale and rotation while flag 1024 is set, and then applies the matrix to the mesh.
 * applyTransform sets the matrix from outside and clears that flag, so the given matrix survives
 * until the flag is set again.
 */
package unnamed;

public class TransformedNode extends SceneObject {
  public short resourceId;
  public Matrix4 transform;
  Mesh resource;

  public TransformedNode() {
    this.transform = new Matrix4();
    this.resourceId = -1;
    this.resource = new Mesh((byte) 1);
  }

  public TransformedNode(Mesh anim) {
    this.transform = new Matrix4();
    this.resourceId = -1;
    this.resource = anim;
  }

  public void applyTransform(Matrix4 mat) {
    // Clearing the flag first keeps getTransformBounds from replacing the supplied matrix with one
    // built from position, scale and rotation.
    this.setFlag(1024, false);
    this.transform.set(mat);
  }

  @Override
  public void read(DataReader reader) {
    super.read(reader);
    this.resourceId = reader.readShort();
  }

  @Override
  public void setShapeData(short[] shapeData) {
  }

  @Override
  public void applyState(int flagId, boolean enabled) {
  }

  @Override
  public void drawContent(RenderContext renderContext) {
  }

  @Override
  public boolean isSolid() {
    return false;
  }

  @Override
  public int getSubType() {
    return 0;
  }

  @Override
  public int getType() {
    return 40;
  }

  @Override
  public SceneObject copy() {
    TransformedNode copied = new TransformedNode();
    super.copyInto(copied);
    // The copy shares the same Mesh object with the original, and its transform matrix is not
    // copied.
    copied.resource = this.resource;
    return copied;
  }

  @Override
  public Renderable getTransformBounds() {
    // A resourceId of -1 keeps the mesh given at construction or copy. Any other value fetches the
    // mesh again on every call.
    if (this.resourceId != -1) {
      this.resource = GameData.getInstance().getLabel((int) this.resourceId);
    }
    // Rebuild the matrix only when flag 1024 marks it as outdated
    if (this.hasFlag(1024)) {
      this.transform.setIdentity();
      this.transform.translate(this.position.x, this.position.y, this.position.z);
      this.transform.scale(this.scaleX, this.scaleZ, this.scaleY);
      this.transform.rotateZ(-MathUtil.toRadians(this.rotation));
      this.setFlag(1024, false);
    }
    // The offset is applied on every call, even when the matrix was not rebuilt.
    this.resource.setOffset(this.transform);
    return this.resource;
  }
}
