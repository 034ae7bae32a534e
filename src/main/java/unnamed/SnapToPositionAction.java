package unnamed;

public class SnapToPositionAction extends Event {
    public byte mode = 0;


    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {

        SceneObject sprite = skill.getOwner();
        if (sprite != null) {
            Matrix worldTransform = sprite.takeWorldTransform();
            if (worldTransform != null) {
                // Shifts the owner by the offset Collision computes. No owner or transform means
                // no move.
                Vector2 adjusted = Collision.snapOffset(worldTransform);
                sprite.translate(adjusted.x, adjusted.y);

            }
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
         mode = r.readByte();
    }
}
