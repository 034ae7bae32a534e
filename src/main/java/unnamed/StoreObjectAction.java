package unnamed;

/**
 * Resolves an object reference and keeps the result in an object slot (GameData.objects), where
 * later events find it through an ObjectRef of kind 1. Subclasses change what is kept by
 * overriding cloneSprite.
 */
public class StoreObjectAction extends Event {

    public ObjectRef source = new ObjectRef();

    public short slot;

    /** The object to keep for this owner; here the referenced object itself. */
    public SceneObject cloneSprite(SceneObject sprite) {
        return source.resolve(sprite);
    }

    @Override
    public void execute(GameData game, Skill skill, ActionBlock block) {
        // Whatever cloneSprite returns, null included, overwrites the slot. slot must be inside
        // game.objects.
        game.objects[slot] = cloneSprite(skill.owner);
        block.advance();
    }

    @Override
    public void load(DataReader reader) {
        // The reference data comes before the slot number in the stream.
        source.loadFrom(reader);
        slot = reader.readShort();
    }
}
