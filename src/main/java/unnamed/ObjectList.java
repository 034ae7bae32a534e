package unnamed;

/**
 * ObjectList2 with its size as a method, for GameLoop's Updatable objects.
 */
public class ObjectList extends ObjectList2 {
    public int size() {
        return size;
    }
}
