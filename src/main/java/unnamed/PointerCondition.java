package unnamed;

public class PointerCondition extends PointerConditionBase
{
  @Override
  public boolean checkGlobal()
  {
    return Audio.isPointerDown();
  }

  @Override
  public boolean checkSprite(SceneObject sprite) {
    Matrix matrix = sprite.takeWorldTransform();
    return matrix != null ? Audio.isPointerInRadius(matrix, this.ranges[0]) : false;
  }

  @Override
  public boolean checkArea() {
    return Audio.isPointerInRect(this.ranges[0], this.ranges[1], this.ranges[2], this.ranges[3]);
  }

  @Override
  public boolean checkSpriteBox(SceneObject sprite) {
    Matrix matrix = sprite.takeWorldTransform();
    return matrix != null ? Audio.isPointerInSize(matrix, this.ranges[0], this.ranges[1]) : false;
  }

  @Override
  public boolean checkSpriteRange(SceneObject sprite) {
    sprite.setShapeData(this.ranges);
    Matrix matrix = sprite.takeWorldTransform();
    return matrix != null ? Audio.isPointerInShape(matrix, this.ranges[0], this.ranges[1], this.ranges[2], this.ranges[3]) : false;
  }
}
