package unnamed;

/**
 * Outside-test variant. Each hook maps to the matching Collision outside check.
 */
public class OutsideBoundsCondition extends SpriteCondition {
    @Override
    public boolean checkGlobal() {
        return  Collision.anyOutside();
    }

    @Override
    public boolean checkSprite(SceneObject sprite) {
        Matrix worldTransform = sprite.takeWorldTransform();
        // A missing world transform counts as not outside.
        return worldTransform != null ? Collision.outsideShape(worldTransform, args[0]) : false;
    }

    @Override
    public boolean checkArea() {
        return Collision.outsideArea(args[0], args[1], args[2], args[3]);
    }

    @Override
    public boolean checkSpriteArea(SceneObject sprite) {
        Matrix localTransform = sprite.takeWorldTransform();
        return localTransform != null ? Collision.outsidePoint(localTransform, args[0], args[1]) : false;
    }

    @Override
    public boolean checkSpriteRect(SceneObject sprite) {
        // Mode 2 reads no args from data, so the array goes to setShapeData before the rect check.
        sprite.setShapeData(args);
        Matrix localTransform = sprite.takeWorldTransform();
        return localTransform != null ? Collision.outsideRect(localTransform, args[0], args[1], args[2], args[3]) : false;
    }
}
