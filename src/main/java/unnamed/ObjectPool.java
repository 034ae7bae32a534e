package unnamed;

/**
 * A pool of reusable objects: obtain takes one, recycle gives it back.
 */
public interface ObjectPool {

    Object obtain();

    /**
     * After recycle, the caller should stop using the object, because obtain may hand it out
     * again.
     */
    void recycle(Object object);
}
