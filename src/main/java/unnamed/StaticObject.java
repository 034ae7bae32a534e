package unnamed;

/**
 * Base of the flat 2D drawables; adds the alpha read from the stream.
 */
public abstract class StaticObject extends SceneObject {

    public boolean flipped = false;

    public boolean mirrored = false;

    @Override
    public void read(DataReader stream) {
        super.read(stream);
        // Alpha follows every field SceneObject.read consumes, so this order must match the
        // writer.
        alpha = stream.readInt();
    }
}
