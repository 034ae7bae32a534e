package unnamed;

/**
 * Overlap-test variant. Each hook maps to the matching Collision overlap check.
 */
public class OverlapCondition extends SpriteCondition {
    @Override
    public boolean checkGlobal() {
        return  Collision.anyOverlap();
    }

    @Override
    public boolean checkSprite(SceneObject sprite) {
        Matrix worldTransform = sprite.takeWorldTransform();
        // A missing world transform counts as no overlap.
        return worldTransform != null ? Collision.overlapsShape(worldTransform, args[0]) : false;
    }

    @Override
    public boolean checkArea() {
        return Collision.overlapArea(args[0], args[1], args[2], args[3]);
    }

    @Override
    public boolean checkSpriteArea(SceneObject sprite) {
        Matrix localTransform = sprite.takeWorldTransform();
        return localTransform != null ? Collision.overlapsPoint(localTransform, args[0], args[1]) : false;
    }

    @Override
    public boolean checkSpriteRect(SceneObject sprite) {
        // Mode 2 reads no args from data, so the array goes to setShapeData before the rect check.
        sprite.setShapeData(args);
        Matrix localTransform = sprite.takeWorldTransform();
        return localTransform != null ? Collision.overlapsRect(localTransform, args[0], args[1], args[2], args[3]) : false;
    }
}
