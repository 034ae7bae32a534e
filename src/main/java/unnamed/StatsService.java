package unnamed;

/**
 * A statistics SDK.
 */
public abstract class StatsService {
}
