package unnamed;

/**
 * Rotates the owner toward Collision.aimAt, measured from the translation of the owner's world
 * transform.
 */
public class FaceTargetAction extends Event {

    public static Vector2 scratchPoint = new Vector2();
    public byte mode = 0;

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        SceneObject sprite = skill.getOwner();
        if (sprite != null) {
            Matrix worldTransform = sprite.takeWorldTransform();
            if (worldTransform != null) {
                float x = worldTransform.translation.x;
                float y = worldTransform.translation.y;
                scratchPoint.set(x, y);
                // Without an owner or a world transform, the rotation is left unchanged.
                sprite.setRotation(Collision.aimAt(scratchPoint));
            }
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        mode = r.readByte();
    }
}
