/*
 * Bundles up to three paths, of which only the left one is read back. positionAt hands the
 * distance to its pointAtDistance, which wraps it over the lap and returns a vector the path
 * reuses.
 */
package unnamed;

public class TrackRoute {
   private static Vector2 scratchA = new Vector2();
   private static Vector2 scratchB = new Vector2();
   private TrackPath leftTrack;
   private TrackPath rightTrack;
   private TrackPath centerTrack;

   public TrackRoute(TrackPath leftTrack, TrackPath rightTrack, TrackPath centerTrack) {
      this.leftTrack = leftTrack;
      this.rightTrack = rightTrack;
      this.centerTrack = centerTrack;
   }

   public TrackPath getLeftTrack() {
      return this.leftTrack;
   }

   public Vector3f positionAt(float distance) {
      return this.leftTrack.pointAtDistance(distance);
   }
}
