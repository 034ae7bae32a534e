/*
 * Turns a scene object into a pickup tied to the left track path. The constructor projects the
 * object's x and z onto that path to get its segment, its signed side offset and its distance
 * along the path, then adds two plumes beside it that use the level's horn and brake effects. Each
 * update spins the object while it lies within 2500 units ahead of or 200 behind the player, and
 * sets flag 4 otherwise. The first human-driven car close enough collects it and gets a speed
 * boost or a missile, and the object and its plumes are handed to the world as transients.
 */
package unnamed;

public class AirStrike extends ObjectController {
   boolean initialized = false;
   public TrackPath track;
   public float lateralOffset;
   public int segmentIndex;
   public float trackPosition;
   LeftPlume leftTrail;
   RightPlume rightTrail;

   public AirStrike(SceneObject sceneObject) {
      super(sceneObject);
      // Field initializers run before the constructor body, so initialized is still false here and
      // this block runs for every instance.
      if(!this.initialized) {
         this.track = RaceLevel.instance.track.getLeftTrack();
         // locate fills and returns the one TrackSegment owned by the path, so its values are
         // copied out before any later lookup overwrites them.
         TrackSegment segment = this.track.locate(sceneObject.getPositionX(), sceneObject.getPositionZ());
         this.lateralOffset = segment.distance;
         this.segmentIndex = segment.segmentIndex;
         this.trackPosition = this.track.distanceAlong(segment.segmentIndex, sceneObject.getPositionX(), sceneObject.getPositionZ());
         this.leftTrail = new LeftPlume(RaceLevel.instance.hornEffect, this.trackPosition);
         this.leftTrail.position.set(sceneObject.position);
         this.leftTrail.position.y = this.track.points[segment.segmentIndex].y + 2.0F;
         TileWorld.instance.addDynamic(this.leftTrail);
         this.rightTrail = new RightPlume(RaceLevel.instance.brakeEffect, this.trackPosition);
         this.rightTrail.position.set(sceneObject.position);
         this.rightTrail.position.y = this.track.points[segment.segmentIndex].y + 2.0F;
         TileWorld.instance.addDynamic(this.rightTrail);
         this.initialized = true;
      }

   }

   @Override
   public void onUpdate(int dt) {
      Car[] cars;
      Car car;
      if(!RaceLevel.instance.isOutsidePlayerRange(this.trackPosition, 2500, 200)) {
         this.owner.setRotation(this.owner.getRotation() + 10.0F);
         this.owner.setFlag(4, false);
      } else {
         this.owner.setFlag(4, true);
      }

      cars = RaceLevel.instance.cars;
      int index = 0;

      while(index < cars.length) {
         car = cars[index];
         // A car qualifies within 3*unitsPerSecond along the track and, after its posZ is scaled
         // by unitsPerSecond, within the same width of lateralOffset. With unitsPerSecond 10, a
         // car at posX 120 against trackPosition 100 is 20 < 30 away.
         if(!car.computerDriven && MathUtil.abs(car.posX - this.trackPosition) < GameConfig.unitsPerSecond * 3.0F && MathUtil.abs(car.posZ * GameConfig.unitsPerSecond - this.lateralOffset) < GameConfig.unitsPerSecond * 3.0F) {
            GameConfig.setIntroAnimation(true);
            switch(MathUtil2.randomInt(0, 1)) {
            case 0:
               car.speedBoost += 1.0F;
               break;
            case 1:
               TrackMissile missile = new TrackMissile(this.track, this.trackPosition, this.lateralOffset, this.segmentIndex);
               missile.moveTo(this.owner.position);
               missile.position.y += car.hover.height * 10.0F;
               missile.setTarget(car);
               TileWorld.instance.addDynamic(missile);
            }

            if(!car.computerDriven) {
               SoundEffect sound = GameData.getInstance().getAudio(26);
               sound.resume();
            }

            TileWorld.instance.addTransient(this.owner);
            TileWorld.instance.addTransient(this.leftTrail);
            TileWorld.instance.addTransient(this.rightTrail);
            this.leftTrail.dispose();
            this.rightTrail.dispose();
            SparkBurst burst = new SparkBurst(GameData.getInstance().getNode(GameConfig.sparkAssetId).copy(), car);
            burst.position.set(this.owner.position);
            TileWorld.instance.addDynamic(burst);
            // The break lets only the first qualifying car in the array collect the object in this
            // update.
            break;
         }

         ++index;
      }

   }

   @Override
   public void onPrepareDraw(RenderContext context) {
   }
}
