/*
 * Implements PointerConditionBase's five pointer checks with InputState. The ranges are read as a
 * radius, a rectangle, a box size or a four-value shape, depending on the check.
 */
package unnamed;

public class PointerCondition extends PointerConditionBase
{
  @Override
  public boolean checkGlobal()
  {
    return InputState.isPointerDown();
  }

  @Override
  public boolean checkSprite(SceneObject sprite) {
    // A sprite without a world transform never matches.
    Matrix matrix = sprite.takeWorldTransform();
    return matrix != null ? InputState.isPointerInRadius(matrix, this.ranges[0]) : false;
  }

  @Override
  public boolean checkArea() {
    return InputState.isPointerInRect(this.ranges[0], this.ranges[1], this.ranges[2], this.ranges[3]);
  }

  @Override
  public boolean checkSpriteBox(SceneObject sprite) {
    Matrix matrix = sprite.takeWorldTransform();
    return matrix != null ? InputState.isPointerInSize(matrix, this.ranges[0], this.ranges[1]) : false;
  }

  @Override
  public boolean checkSpriteRange(SceneObject sprite) {
    // The ranges go to the sprite through setShapeData before its transform is read, and the same
    // four values are then passed to the shape test.
    sprite.setShapeData(this.ranges);
    Matrix matrix = sprite.takeWorldTransform();
    return matrix != null ? InputState.isPointerInShape(matrix, this.ranges[0], this.ranges[1], this.ranges[2], this.ranges[3]) : false;
  }
}
