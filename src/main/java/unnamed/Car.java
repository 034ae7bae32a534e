package unnamed;

/**
 * One racer, the player or a computer-driven car, on the left track of a route. posX is its
 * distance along the track (0 up to the track length), posZ its sideways offset in metres of
 * GameConfig.unitsPerSecond world units each, on the side of TrackSegment's signed distance, and
 * getDistance the whole distance driven, from which the laps past the start line are counted.
 * Speeds are in metres per second.
 */
public class Car {
   /** Sideways speed of the player's steering, in metres per second. */
   static final float STEER_SPEED = 6.0F;
   /** Guns the player reached; TrackingGun plays a sound at every fifth. */
   public static int destroyedGunCount = 0;
   /** Top speed. */
   public float speed;
   /** Acceleration. */
   public float acceleration;
   /** Current speed. */
   public float velocity;
   /** Set for a computer-driven car. */
   public boolean computerDriven;
   /** Laps completed. */
   public int lapsDone;
   /** The lap being driven, from 1. */
   public int lap;
   public float posX;
   public float posZ;
   public Vector3f position = new Vector3f();
   /** Unit heading along the track in the x/z plane. */
   public Vector3f direction = new Vector3f(0.0F, 0.0F, 1.0F);
   /** Seconds of boost left; each pickup adds one. */
   public float speedBoost;
   /** Seconds of slowing left from a beacon. */
   public float slowTimer;
   /** Hits taken and not yet felt; each costs most of the speed. */
   public int damage;
   /** Half the ship's length in world units. */
   public float hitRadius;
   public Hover hover = new Hover();
   /** Hull and wings, drawn with the car's transform. */
   public TransformedNode[] parts;
   public TrackRoute route;
   public int rank;
   Car nearest;
   LevelSettings settings;
   ShipModel model;
   float distance;
   /** The lane a computer-driven car goes back to. */
   float lane;
   Matrix4 transform = new Matrix4();
   ThrusterGlow glow;
   MarkerRenderer marker;

   /**
    * The ship's hover: its height above the track in tens of world units.
    */
   public static class Hover {
      public float height = 1.0F;
   }

   public Car(ShipModel model) {
      this.model = model;
      // Taken from the front-right corner's z in model units, scaled to world units.
      this.hitRadius = model.cornerFrontRight.z * model.scale;
      this.parts = new TransformedNode[]{model.createBodyMesh(), model.createWingMesh()};
   }

   public void placeOn(TrackRoute route, float distance, float lane) {
      this.route = route;
      this.distance = distance;
      this.posZ = lane;
      this.lane = lane;
      this.velocity = 0.0F;
      this.lapsDone = 0;
      this.lap = 1;
   }

   public void setSettings(LevelSettings settings) {
      this.settings = settings;
   }

   public void setRank(int rank) {
      this.rank = rank;
   }

   public void setNearest(Car nearest) {
      this.nearest = nearest;
   }

   public float getDistance() {
      return this.distance;
   }

   public void hitByMissile() {
      ++this.damage;
   }

   /**
    * Drives dt seconds (0 only places the car): speed, steering, distance and laps, then the pose
    * on the track.
    */
   public void update(float dt) {
      // The sideways limit is two lane offsets either way; computer-driven cars also keep this gap
      // from the car they follow.
      float limit = GameConfig.LANE_OFFSET * 2.0F;
      if(dt > 0.0F) {
         float top = this.speed;
         if(this.speedBoost > 0.0F) {
            // Boost and slowing multiply, so both at once leave the top speed at 0.75 of normal.
            top *= 1.5F;
            // The timers only count down while above zero; a small negative remainder counts as
            // off.
            this.speedBoost -= dt;
         }

         if(this.slowTimer > 0.0F) {
            top *= 0.5F;
            this.slowTimer -= dt;
         }

         if(this.damage > 0) {
            // Every pending hit is felt at once: any number of them cuts speed to 30% this update,
            // e.g. 40 m/s to 12.
            this.velocity *= 0.3F;
            this.damage = 0;
         }

         // Speed moves toward the current top from either side at acceleration per second without
         // overshooting, so losing a boost slows the car gradually.
         if(this.velocity < top) {
            this.velocity = Math.min(top, this.velocity + this.acceleration * dt);
         } else {
            this.velocity = Math.max(top, this.velocity - this.acceleration * dt);
         }

         if(this.computerDriven) {
            // Moves a lane width to its own side of the car ahead, or back to its lane.
            float aim = this.lane;
            if(this.nearest != null) {
               // A car level with the other, equal posZ, goes to the negative side.
               aim = this.nearest.posZ + (this.posZ <= this.nearest.posZ ? -limit : limit);
            }

            float step = this.settings.turnRate * dt;
            // The change is clamped to turnRate * dt, so the car slides across rather than jumping
            // to its aim.
            this.posZ += Math.max(-step, Math.min(step, aim - this.posZ));
         } else {
            // axisX 128 is centre: 0 gives about -1.008 and 255 gives 1. Either key overrides the
            // stick.
            float input = (float)(InputState.axisX - 128) / 127.0F;
            if(InputState.isKeyDown((byte)2)) {
               input = -1.0F;
            } else if(InputState.isKeyDown((byte)5)) {
               input = 1.0F;
            }

            this.posZ += input * STEER_SPEED * dt;
         }

         this.posZ = Math.max(-limit, Math.min(limit, this.posZ));
         // velocity is in metres per second and distance in world units, hence the scale.
         this.distance += this.velocity * dt * GameConfig.unitsPerSecond;
      }

      TrackPath path = this.route.getLeftTrack();
      float length = path.getTotalLength();
      // posX wraps at the track length: with length 1000, distance 2350 puts the car at 350.
      this.posX = this.distance % length;
      // Laps count from the start line; the grid lies behind it.
      int laps = this.distance > RaceLevel.startOffset ? (int)((this.distance - RaceLevel.startOffset) / length) : 0;
      // E.g. startOffset 100, length 1000, distance 2350: 2250 / 1000 gives 2 laps done, lap 3.
      if(laps != this.lapsDone) {
         this.lapsDone = laps;
         this.lap = laps + 1;
         // Only the player's laps go to the lap counter.
         if(!this.computerDriven) {
            GameConfig.setLapCounter(this.lap);
         }
      }

      Vector3f point = path.pointAtDistance(this.posX);
      // The heading is taken from the path's currentSegment as it stands right after
      // pointAtDistance.
      Vector3f start = path.points[path.currentSegment];
      Vector3f end = path.points[path.currentSegment + 1];
      this.direction.set(end.x - start.x, 0.0F, end.z - start.z).normalize();
      float side = this.posZ * GameConfig.unitsPerSecond;
      // The sideways offset runs along (-direction.z, direction.x), the heading turned a quarter
      // in x/z. Hover height is scaled by 10, so 1.0 lifts the ship 10 units.
      this.position.set(point.x - this.direction.z * side, point.y + this.hover.height * 10.0F, point.z + this.direction.x * side);
      this.transform.setIdentity();
      this.transform.translate(this.position.x, this.position.y, this.position.z);
      // atan2(x, z) gives the yaw from the +z axis, the car's starting direction.
      this.transform.rotateY(MathUtil.atan2(this.direction.x, this.direction.z));
      this.transform.scale(this.model.scale);

      // The position is what the renderer sorts the parts by.
      for(int index = 0; index < this.parts.length; ++index) {
         this.parts[index].position.set(this.position);
         this.parts[index].applyTransform(this.transform);
      }
   }

   /**
    * Hands the parts, the engine glow and, for a computer-driven car, the marker above it to the
    * world's renderer for this frame.
    */
   public void attachTo(TileWorld world) {
      // Glow and marker are made once, on the first attach; the marker only if the car is
      // computer-driven at that moment.
      if(this.glow == null) {
         this.glow = new ThrusterGlow(RaceLevel.instance.gearDownEffect, this);
         if(this.computerDriven) {
            this.marker = new MarkerRenderer(RaceLevel.instance.gearUpEffect, this);
         }
      }

      for(int index = 0; index < this.parts.length; ++index) {
         world.addObject(this.parts[index]);
      }

      world.addObject(this.glow);
      if(this.marker != null) {
         this.marker.transform2.set(this.transform);
         // 40 units up in the car's scaled local space.
         this.marker.transform2.translateLocal(0.0F, 40.0F, 0.0F);
         world.addObject(this.marker);
      }
   }

   /**
    * Draws the ship alone under the given transform (the showroom).
    */
   public void render(RenderContext context, Matrix4 matrix) {
      // This overwrites the transform that update also builds; the next update rebuilds it from
      // the track.
      this.transform.set(matrix);
      this.transform.scale(this.model.scale);

      for(int index = 0; index < this.parts.length; ++index) {
         this.parts[index].applyTransform(this.transform);
         context.drawShape(this.parts[index].getTransformBounds());
      }
   }
}
