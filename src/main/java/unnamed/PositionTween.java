/*
 * Group whose children are drawn offset by a point interpolated between a start and an end
 * position, with the step and total taken from two variables at each draw.
 */
package unnamed;

public class PositionTween extends CompositeObject {
  public int totalVar;
  public float toY;
  public float toX;
  public float fromY;
  public float fromX;
  public int stepVar;

  public PositionTween() {
    this.stepVar = 0;
    this.totalVar = 0;
  }

  @Override
  public void read(DataReader reader) {
    // Stream order: fromX, fromY, toX, toY, then the step and total variable ids as ints.
    super.read(reader);
    this.fromX = reader.readFloat();
    this.fromY = reader.readFloat();
    this.toX = reader.readFloat();
    this.toY = reader.readFloat();
    this.stepVar = reader.readInt();
    this.totalVar = reader.readInt();
  }

  @Override
  public void drawContent(RenderContext rc) {
    int step = (int) GameData.getInstance().getPosition(this.stepVar);
    int total = (int) GameData.getInstance().getPosition(this.totalVar);
    // Linear interpolation truncated to an int. For example, fromX 0, toX 100, step 1 and total 3
    // give 33.33, which becomes 33. The division is in float, so a total of 0 gives infinity or
    // NaN rather than an exception.
    float x = (float) ((int) (((this.toX - this.fromX) * step / total) + this.fromX));
    rc.translate2D(x, (float) ((int) ((((this.toY - this.fromY) * step) / total) + this.fromY)));
    super.drawContent(rc);
  }

  @Override
  public int getType() {
    return 27;
  }
}
