package unnamed;

/**
 * One layer of a form: a named list of scene objects that it enters, updates and draws in order.
 */
public class GroupObject extends NamedNode {

    /**
     * Empty until read, so onEnter, update and draw do nothing before then.
     */
    public SceneObject[] objects = new SceneObject[0];

    /**
     * After name and flags come a short object count and the object records, each with its type.
     */
    @Override
    public void read(DataReader stream) {
        super.read(stream);
        // The count is a signed short; above 32767 it reads negative and the allocation fails.
        objects = new SceneObject[stream.readShort()];
        for (int i = 0; i < objects.length; i++) {
            objects[i] = SceneObject.createFromStream(stream);
        }
    }

    /**
     * Every object is refreshed, hidden ones included.
     */
    public void onEnter() {
        for (int i = 0; i < objects.length; i++) {
            objects[i].refresh();
        }
    }

    /**
     * Hidden objects still update; only draw skips them.
     */
    public void update(int dt) {
        for (int i = 0; i < objects.length; i++) {
            objects[i].update(dt);
        }
    }

    /**
     * Hidden objects (flag 4) are skipped.
     */
    public void draw(RenderContext context) {
        for (int i = 0; i < objects.length; i++) {
            if (!objects[i].hasFlag(4)) {
                objects[i].drawWithTransform(context);
            }
        }
    }
}
