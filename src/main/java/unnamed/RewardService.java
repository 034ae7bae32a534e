package unnamed;

/**
 * A rewards SDK.
 */
public abstract class RewardService {
}
