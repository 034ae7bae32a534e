package unnamed;

public class SpriteCloner extends StoreObjectAction {



    // copies the resolved object and adds the copy to the current world
    @Override
    public SceneObject cloneSprite(SceneObject sprite) {
        SceneObject clone = null;
        SceneObject original = source.resolve(sprite);
        if (original != null) {
            World world = World.current;
            if (world != null) {
                // Returns null when the source resolves to nothing or no world exists. In that
                // case nothing is added.
                clone = original.copy();
                world.addObject(clone);
            }
        }
        return clone;
    }
}
