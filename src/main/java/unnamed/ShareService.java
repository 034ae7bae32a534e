package unnamed;

/**
 * A sharing SDK.
 */
public abstract class ShareService {
}
