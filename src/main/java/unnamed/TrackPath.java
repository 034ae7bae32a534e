/*
 * Stores a polyline of 3D points with running lengths and answers two kinds of lookup.
 * pointAtDistance turns a distance into a point. locate, findClosestSegment and progressAt turn an
 * x,z position back into a segment and a distance. Both kinds keep state between calls, and their
 * results come back in objects the path owns, so each call overwrites the previous answer.
 */
package unnamed;

public class TrackPath {
   public Vector3f[] points;
   /**
    * This is the cursor left by pointAtDistance. setupCars reads it straight after a call to get
    * the segment under the returned point.
    */
   public int currentSegment;
   private float[] cumulativeLength;
   private float totalLength;
   private float halfLength;
   private Vector3f interpolated = new Vector3f();
   private Vector3f perpendicular = new Vector3f();
   /**
    * Cache for findClosestSegment. lastX starts at Float.MAX_VALUE, which makes the first query's
    * squared jump infinite and forces a full search before lastIndex -1 is ever used.
    */
   int lastIndex = -1;
   private TrackSegment frame = new TrackSegment();
   public float lastX = Float.MAX_VALUE;
   public float lastY = Float.MAX_VALUE;
   private Vector3f rotated = new Vector3f();
   boolean closed = false;
   public ModelObject source;

   public TrackPath(ModelObject source) {
      this.source = source;
      this.setPoints(source.weights);
   }

   /**
    * Linear blend of points[segment] and points[segment+1], written into the shared interpolated
    * vector.
    */
   private Vector3f interpolate(int segment, float fraction) {
      Vector3f start = this.points[segment];
      Vector3f end = this.points[segment + 1];
      this.interpolated.x = start.x + (end.x - start.x) * fraction;
      this.interpolated.y = start.y + (end.y - start.y) * fraction;
      this.interpolated.z = start.z + (end.z - start.z) * fraction;
      return this.interpolated;
   }

   public float getTotalLength() {
      return this.totalLength;
   }

   // length before the segment plus the point's projection onto the segment direction
   public float distanceAlong(int segment, float x, float z) {
      Vector3f start = this.points[segment];
      Vector3f end = this.points[segment + 1];
      float dirX = end.x - start.x;
      float dirZ = end.z - start.z;
      float offsetX = x - start.x;
      float offsetZ = z - start.z;
      float inverseLength = 1.0F / (float)Math.sqrt((dirX * dirX + dirZ * dirZ));
      float offsetLength = (float)Math.sqrt((offsetX * offsetX + offsetZ * offsetZ));
      float inverseOffset = 1.0F / offsetLength;
      // Equals dot(direction, offset)/|direction|, not clamped to the segment. Start (0,0), end
      // (10,0) and point (4,3) give 5*(1*0.8 + 0*0.6) = 4, plus cumulativeLength[segment].
      return offsetLength * (dirX * inverseLength * (offsetX * inverseOffset) + (dirZ * inverseLength * (offsetZ * inverseOffset))) + this.cumulativeLength[segment];
   }

   public TrackSegment locate(float x, float z) {
      // frame is reused, so every locate call overwrites the segment returned by the previous one.
      this.frame.queryX = x;
      this.frame.z = z;
      this.frame.setSegment(this.points, this.findClosestSegment(x, z));
      return this.frame;
   }

   public Vector3f pointAtDistance(float distance) {
      while(distance < 0.0F) {
         distance += this.totalLength;
      }

      while(distance >= this.totalLength) {
         distance -= this.totalLength;
      }

      float fraction;
      // Steps the cursor back until a segment starts at or before distance, or forward until a
      // start reaches it and then back one. With lengths 0,10,30,60, total 30 and cursor 0,
      // distance 15 walks to 2, settles on 1, and gives fraction (15-10)/(30-10) = 0.25.
      if(this.cumulativeLength[this.currentSegment] > distance) {
         do {
            --this.currentSegment;
            if(this.currentSegment < 0) {
               this.currentSegment = this.points.length - 1;
            }
         } while(this.cumulativeLength[this.currentSegment] > distance);
      } else {
         do {
            ++this.currentSegment;
            if(this.currentSegment >= this.points.length) {
               this.currentSegment = 0;
            }
         } while(this.cumulativeLength[this.currentSegment] < distance);

         --this.currentSegment;
      }

      fraction = (distance - this.cumulativeLength[this.currentSegment]) / (this.cumulativeLength[this.currentSegment + 1] - this.cumulativeLength[this.currentSegment]);
      return this.interpolate(this.currentSegment, fraction);
   }

   /**
    * Builds the horizontal perpendicular (-z, 0, x) in a reused vector and returns its cross
    * product with direction.
    */
   public Vector3f normalAt(Vector3f direction) {
      this.perpendicular.x = -direction.z;
      this.perpendicular.y = 0.0F;
      this.perpendicular.z = direction.x;
      return this.perpendicular.cross(direction);
   }

   public void setPoints(float[] coordinates) {
      // Points come from consecutive x,y,z triples, and cumulativeLength[i] is the length from
      // point 0 to point i.
      this.points = new Vector3f[coordinates.length / 3];
      this.cumulativeLength = new float[this.points.length];
      Vector3f point = new Vector3f(coordinates[0], coordinates[1], coordinates[2]);
      this.cumulativeLength[0] = 0.0F;
      this.totalLength = 0.0F;
      this.points[0] = point;

      for(int index = 1; index < this.points.length; ++index) {
         point = new Vector3f(coordinates[index * 3], coordinates[index * 3 + 1], coordinates[index * 3 + 2]);
         this.points[index] = point;
         this.totalLength += this.points[index].distance(this.points[index - 1]);
         this.cumulativeLength[index] = this.totalLength;
      }

      // totalLength is cut back to the length at the second-to-last point, which leaves the final
      // segment out. Segments 10, 20, 30 give cumulative 0,10,30,60 but totalLength 30. Fewer than
      // two points makes this index negative and throws.
      this.totalLength = this.cumulativeLength[this.points.length - 2];
      this.halfLength = 0.5F * this.totalLength;
   }

   public float progressAt(float x, float z) {
      return this.distanceAlong(this.findClosestSegment(x, z), x, z);
   }

   public int findClosestSegment(float x, float z) {
      float deltaX = x - this.lastX;
      float deltaZ = z - this.lastY;
      this.lastX = x;
      this.lastY = z;
      // A jump of more than 100*unitsPerSecond since the last query, compared squared, falls back
      // to the full scan.
      if(deltaX * deltaX + deltaZ * deltaZ > 100.0F * GameConfig.unitsPerSecond * (100.0F * GameConfig.unitsPerSecond)) {
         System.out.println("SLOW FINDCLOSEST------------------");
         this.lastIndex = this.searchClosestSegment(x, z);
         return this.lastIndex;
      } else {
         int previous = this.lastIndex;
         Vector3f start = this.points[previous];
         Vector3f end = this.points[previous + 1];
         float best = Geometry.pointSegmentDistance(x, z, start.x, start.z, end.x, end.z);

         try {
            // walk forward from the last segment while segments get closer, then backward
            int forward = previous + 1;
            int forwardSteps = 0;

            float distance;
            boolean closer;
            while(true) {
               ++forwardSteps;
               if(forward > this.points.length - 2) {
                  forward = 0;
               }

               start = this.points[forward];
               end = this.points[forward + 1];
               distance = Geometry.pointSegmentDistance(x, z, start.x, start.z, end.x, end.z);
               // The forward walk uses <=, so equal distances still advance it. The backward walk
               // below uses < and stops on ties.
               closer = distance <= best;
               if(closer) {
                  this.lastIndex = forward;
                  ++forward;
                  best = distance;
               }

               if(!closer) {
                  if(forwardSteps > 5) {
                     System.out.println("t1 -----------" + forwardSteps);
                  }

                  // The backward walk starts next to the previous result, not where the forward
                  // walk ended. It must still beat the best distance the forward walk found.
                  int backward = previous - 1;
                  int backwardSteps = 0;

                  while(true) {
                     ++backwardSteps;
                     if(backward < 0) {
                        backward = this.points.length - 2;
                     }

                     start = this.points[backward];
                     end = this.points[backward + 1];
                     distance = Geometry.pointSegmentDistance(x, z, start.x, start.z, end.x, end.z);
                     boolean nearer;
                     if(distance < best) {
                        nearer = true;
                     } else {
                        nearer = false;
                     }

                     if(nearer) {
                        best = distance;
                        this.lastIndex = backward;
                        --backward;
                     }

                     if(!nearer) {
                        if(backwardSteps > 5) {
                           System.out.println("t2 -----------" + backwardSteps);
                        }
                        break;
                     }
                  }

                  break;
               }
            }
         } catch (Exception e) {
            ;
         }

         return this.lastIndex;
      }
   }

   public int searchClosestSegment(float x, float z) {
      // An array with fewer than 2 points returns -1.
      float best = Float.MAX_VALUE;
      int bestIndex = -1;

      for(int index = 0; index < this.points.length - 1; ++index) {
         Vector3f start = this.points[index];
         Vector3f end = this.points[index + 1];
         float distance = Geometry.pointSegmentDistance(x, z, start.x, start.z, end.x, end.z);
         if(distance < best) {
            bestIndex = index;
            best = distance;
         }
      }

      return bestIndex;
   }
}
