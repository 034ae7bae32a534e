package unnamed;

/**
 * A rectangle holding child objects that it updates with itself and draws in its own space.
 */
public class CompositeObject extends DrawableBase {

    public SceneObject[] children = new SceneObject[0];

    public SceneObject getChild(int index) {
        return children[index];
    }

    /**
     * After the base fields come a short child count and the child records, each with its type.
     */
    @Override
    public void read(DataReader stream) {
        super.read(stream);
        // The count is a signed short, so a negative value throws NegativeArraySizeException.
        children = new SceneObject[stream.readShort()];
        for (int i = 0; i < children.length; i++) {
            // Each child reads its own record, so nested composites are read recursively.
            children[i] = SceneObject.createFromStream(stream);
        }
    }

    /**
     * Hidden children (flag 4) are skipped.
     */
    @Override
    public void drawContent(RenderContext context) {
        for (int i = 0; i < children.length; i++) {
            if (!children[i].hasFlag(4)) {
                children[i].drawWithTransform(context);
            }
        }
    }

    /**
     * Every child is drawn at the given point, hidden ones included, unlike drawContent.
     */
    public void drawAllAt(RenderContext context, int x, int y, int frame, int slot) {
        for (int i = 0; i < children.length; i++) {
            children[i].drawAt(context, x, y, frame, slot);
        }
    }

    @Override
    public void update(int dt) {
        // The composite's own state is updated before its children on each tick.
        super.update(dt);
        for (int i = 0; i < children.length; i++) {
            children[i].update(dt);
        }
    }

    @Override
    public void updateInstance(int index, int slot, int dt, int count) {
        for (int i = 0; i < children.length; i++) {
            children[i].updateInstance(index, slot, dt, count);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        for (int i = 0; i < children.length; i++) {
            children[i].refresh();
        }
    }

    /**
     * Only the children are reset; the composite's own state is left as is.
     */
    @Override
    public void reset() {
        for (int i = 0; i < children.length; i++) {
            children[i].reset();
        }
    }

    /**
     * The children are shared with the copy, not duplicated.
     */
    public void copyGroupInto(CompositeObject other) {
        copyTo(other);
        other.children = children;
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public SceneObject copy() {
        // The child array is shared, so an update or reset on the copy also reaches the original's
        // children.
        CompositeObject other = new CompositeObject();
        copyGroupInto(other);
        return other;
    }
}
