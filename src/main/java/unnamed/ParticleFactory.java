package unnamed;

/**
 * The platform's particle support.
 */
public abstract class ParticleFactory {
}
