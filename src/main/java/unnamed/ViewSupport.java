package unnamed;

/**
 * Type of GameSurfaceView's support field, which nothing assigns or reads.
 */
public class ViewSupport {
}
