/*
 * Describes the track segment nearest a query point. setSegment takes points index and index+1,
 * the signed line distance of (queryX, z), and a unit x/z direction with its perpendicular
 * (normalX, normalY) = (-dirY, dirX), so direction (1,0) gives normal (0,1). queryX and the
 * inherited z must be set before the call.
 */
package unnamed;

public class TrackSegment extends Vector3f {
   public float dirX;
   public float dirY;
   public float normalX;
   public float normalY;
   public float unitY;
   public float unitX;
   public int segmentIndex;
   public Vector3f start;
   public Vector3f end;
   public float queryX;
   public float distance;

   public void setSegment(Vector3f[] points, int index) {
      this.segmentIndex = index;
      this.start = points[index];
      this.end = points[index + 1];
      this.distance = Geometry.signedLineDistance(this.queryX, this.z, this.start.x, this.start.z, this.end.x, this.end.z);
      this.dirX = this.end.x - this.start.x;
      this.dirY = this.end.z - this.start.z;
      float inverseLength = 1.0F / (float)Math.sqrt((this.dirX * this.dirX + this.dirY * this.dirY));
      this.dirX *= inverseLength;
      this.dirY *= inverseLength;
      this.unitY = this.dirY;
      this.unitX = -this.dirX;
      this.normalX = -this.unitY;
      this.normalY = -this.unitX;
   }
}
