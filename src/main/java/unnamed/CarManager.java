package unnamed;

/**
 * Keeps all the cars of the race: their grid places, for reset, and the contact between them.
 */
public class CarManager {
   static CarManager instance;
   public Car[] cars;
   float[] gridDistance;
   float[] gridLane;

   public static CarManager getInstance() {
      if(instance == null) {
         instance = new CarManager();
      }

      return instance;
   }

   /**
    * Takes the cars as they stand on the grid.
    */
   public void setCars(Car[] cars) {
      this.cars = cars;
      // Kept by the same index as cars, which reset relies on.
      this.gridDistance = new float[cars.length];
      this.gridLane = new float[cars.length];

      for(int index = 0; index < cars.length; ++index) {
         this.gridDistance[index] = cars[index].getDistance();
         this.gridLane[index] = cars[index].posZ;
      }
   }

   /**
    * Puts every car back on its grid place, standing.
    */
   public void reset() {
      for(int index = 0; index < this.cars.length; ++index) {
         this.cars[index].placeOn(this.cars[index].route, this.gridDistance[index], this.gridLane[index]);
         // update(0) only places the car: pose and lap count, no movement.
         this.cars[index].update(0.0F);
      }
   }

   /**
    * Two cars touching, less than two hit radii apart along the track and across it, bump: the
    * one behind drops to the speed of the one ahead and both are pushed apart sideways.
    */
   public void update(float deltaTime) {
      // Each pair is checked once.
      for(int first = 0; first < this.cars.length; ++first) {
         for(int second = first + 1; second < this.cars.length; ++second) {
            Car behind = this.cars[first];
            Car ahead = this.cars[second];
            // Ordered by distance driven; on a tie the earlier car in the array counts as behind.
            if(behind.getDistance() > ahead.getDistance()) {
               behind = ahead;
               ahead = this.cars[first];
            }

            // posZ is in metres, so it is scaled to world units to compare with the hit radii.
            float across = (ahead.posZ - behind.posZ) * GameConfig.unitsPerSecond;
            float reach = behind.hitRadius + ahead.hitRadius;
            // The gap along the track is never negative here, since behind has the smaller
            // distance.
            if(ahead.getDistance() - behind.getDistance() < reach && MathUtil.abs(across) < reach) {
               behind.velocity = Math.min(behind.velocity, ahead.velocity);
               // Each is pushed deltaTime metres away from the other per update; with across
               // exactly 0, ahead goes to +posZ.
               float push = across < 0.0F ? -deltaTime : deltaTime;
               ahead.posZ += push;
               behind.posZ -= push;
            }
         }
      }
   }
}
