package unnamed;

public class TouchCondition extends SpriteCondition {



    @Override
    public boolean checkGlobal() {
        // The global and area hooks use the outside tests, while the sprite hooks use touch tests.
        return Collision.anyOutside();
    }

    @Override
    public boolean checkSprite(SceneObject sprite) {
        Matrix worldTransform = sprite.takeWorldTransform();
        if (worldTransform != null) {
            return Collision.touchesShape(worldTransform, args[0]);
        }
        // A missing world transform counts as no touch.
        return false;
    }

    @Override
    public boolean checkArea() {
        return Collision.outsideArea(args[0], args[1],  args[2], args[3]);
    }

    @Override
    public boolean checkSpriteArea(SceneObject sprite) {
        Matrix localTransform = sprite.takeWorldTransform();
        if (localTransform != null) {
            return Collision.touchesPoint(localTransform, args[0], args[1]);
        }
        return false;
    }

    @Override
    public boolean checkSpriteRect(SceneObject sprite) {
        sprite.setShapeData(args);
        Matrix localTransform = sprite.takeWorldTransform();
        return localTransform != null ? Collision.touchesRect(localTransform, args[0], args[1], args[2], args[3]) : false;
    }
}
