/*
 * Keeps a scene object reference that is read as an index and turned into an object of the current
 * world on first resolve.
 */
package unnamed;

public class LazyRef {
    public SceneObject target;
    public int index = -1;

    public SceneObject resolve() {
        if (index != -1) {
            target = World.current.getObjectAt(index);
            index = -1;
        }
        return target;
    }

    public void read(DataReader dis) {
        index = dis.readShort();
    }
}
