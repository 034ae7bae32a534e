package unnamed;

public class RemoveSpriteAction extends Event {


    public ObjectRef target = new ObjectRef();


    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        SceneObject sprite = target.resolve(skill.owner);
        if (sprite != null) {
            World world = World.current;
            // The removed flag turns a second removal of the same sprite into a no-op, so its slot
            // is queued only once.
            if (world != null && !sprite.removed) {
                sprite.removed = true;
                world.queueRemove(sprite.worldSlot);
            }
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        target.loadFrom(r);
    }
}
