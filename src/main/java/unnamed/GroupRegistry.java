package unnamed;

import java.util.Hashtable;

/**
 * Lists of composites to reset together, keyed by a short group id.
 */
public class GroupRegistry extends Hashtable {
    /**
     * Created eagerly and shared; as a Hashtable, its methods are synchronized.
     */
    static GroupRegistry instance = new GroupRegistry();

    public static GroupRegistry getInstance() {
        return instance;
    }
}
