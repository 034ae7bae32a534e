package unnamed;

/**
 * Switches for optional item behaviours.
 */
public class GameFlags {
   /** When set, a TrackingGun locks on to the player coming up behind it and follows him. */
   public static boolean gunTracking = true;
}
