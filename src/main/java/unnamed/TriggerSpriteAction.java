package unnamed;

public class TriggerSpriteAction extends Event {


    public ObjectRef registry = new ObjectRef();


    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        SceneObject sprite = registry.resolve(skill.owner);
        if (sprite != null) {
            World ctx2 = World.current;
            if (ctx2 != null && !sprite.removed) {
                sprite.removed = true;
                ctx2.queueRemove(sprite.worldSlot);
            }
        }
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        registry.loadFrom(r);
    }
}
