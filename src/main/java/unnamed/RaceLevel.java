/*
 * Runs one race on a TileWorld. reset publishes the level as the static instance, turns the left
 * track into a ring of grid cells, builds the starting grid with the player last in the car array,
 * binds camera parameters and attaches a controller to each world item. update checks the cached
 * parameters against GameData every tick. While the camera lock flag is set, only the camera
 * controller advances; otherwise the cars are sorted, advanced by a fixed 0.025 step, ranked and
 * linked to a car ahead, if there is one. render draws the world, the start-line models and the
 * cars, and advances any effect flagged pending by one step.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class RaceLevel extends Animatable implements LevelListener {
   /**
    * Set at the start of reset, so controllers built later in reset, such as AirStrike reading
    * track and the effects, already find this level.
    */
   public static RaceLevel instance;
   public SoundEffect sirenSound;
   public SoundEffect alarmSound;
   /**
    * These hold the last values read from six GameData parameters. They feed camera distance,
    * height, pitch and follow, and checkSettingsChanged compares them on every tick.
    */
   public float difficulty;
   public float weather;
   public float traffic;
   public float lapCount;
   public float timeLimit;
   public float fuelLevel;
   public float timer;
   public int stage;
   public boolean settingsChanged;
   /**
    * Flat x,z pairs of grid cells along the track, so pathLength counts shorts, two per cell. The
    * world receives this same array as its cell ring.
    */
   public short[] pathBuffer;
   public short pathLength;
   TileWorld world;
   TrackRoute track;
   Car player;
   Car[] cars;
   /**
    * Holds the same cars as cars, in the order produced by the distance sort. A car's index in
    * this array becomes its rank.
    */
   Car[] carsSnapshot;
   DistanceComparator distanceComparator;
   /**
    * render clears each pending flag after advancing its effect by one step. While the game is
    * paused, the flags stay set.
    */
   public boolean gearUpPending;
   public boolean nitroPending;
   public boolean brakePending;
   public boolean hornPending;
   public boolean gearDownPending;
   Animation gearUpEffect;
   Animation gearDownEffect;
   Animation nitroEffect;
   Animation brakeEffect;
   Animation hornEffect;
   public boolean initialized;
   public boolean paused;
   public boolean crashed;
   public boolean soundReset;
   boolean running;
   boolean cameraLocked;
   /**
    * Written by setupCars: the start-line distance along the left path, and the heading there in
    * degrees.
    */
   public static float startOffset;
   public static float startHeading;
   public float cameraZoom;

   public RaceLevel(TileWorld world) {
      this.timer = 0.0F;
      this.stage = 0;
      this.settingsChanged = false;
      this.pathBuffer = new short[50];
      this.pathLength = 0;
      this.distanceComparator = new DistanceComparator();
      this.gearUpPending = false;
      this.nitroPending = false;
      this.brakePending = false;
      this.hornPending = false;
      this.gearDownPending = false;
      this.initialized = false;
      this.paused = false;
      this.crashed = false;
      this.soundReset = false;
      this.running = true;
      this.cameraLocked = false;
      this.cameraZoom = 0.0F;
      this.world = world;
      this.gearUpEffect = GameData.getInstance().getNode(GameConfig.shieldAssetId).copy();
      this.gearDownEffect = GameData.getInstance().getNode(GameConfig.fireAssetId).copy();
      this.nitroEffect = GameData.getInstance().getNode(GameConfig.smokeAssetId).copy();
      this.brakeEffect = GameData.getInstance().getNode(GameConfig.splashAssetId).copy();
      this.hornEffect = GameData.getInstance().getNode(GameConfig.dustAssetId).copy();
   }

   /**
    * Picks a controller from the version of the object's values and tags the object's kind to
    * match. Missing values or an unknown version leave kind at -1 and return null.
    */
   public ObjectController createBehaviour(SceneObject sceneObject) {
      ScriptValues values = sceneObject.getValues();
      if (values != null) {
         switch(values.version) {
         case 0:
            sceneObject.kind = 6;
            this.world.addDynamic(sceneObject);
            return new Shooter(sceneObject);
         case 1:
            sceneObject.kind = 1;
            this.world.addDynamic(sceneObject);
            return new Bomber(sceneObject);
         case 2:
            sceneObject.kind = 2;
            this.world.addDynamic(sceneObject);
            return new LightBomber(sceneObject);
         case 3:
            sceneObject.kind = 3;
            this.world.placeObject(sceneObject);
            return new TrackingGun(sceneObject);
         case 4:
            sceneObject.kind = 4;
            this.world.addDynamic(sceneObject);
            return new AirStrike(sceneObject);
         case 5:
            sceneObject.kind = 5;
            this.world.addDynamic(sceneObject);
            TransformedNode node = (TransformedNode)sceneObject;
            return new OscillatingSprite(sceneObject);
         }
      }

      sceneObject.kind = -1;
      return null;
   }

   @Override
   public void reset() {
      // Must come first, since controllers built at the end of reset read RaceLevel.instance.
      instance = this;
      // buildTrack must run before setupCars, which places cars on this.track. setupCars must run
      // before loadSettings, whose camera follows the player.
      this.buildTrack();
      this.setupCars();
      this.loadSettings();
      int index;
      if(GameConfig.isLowDetailMode()) {
         Animation.singleNodeOnly = true;
         this.world.singleDraw = true;
      } else {
         Animation.singleNodeOnly = false;
         this.world.singleDraw = false;
      }

      for(index = 0; index < this.cars.length; ++index) {
         this.cars[index].update(0.0F);
      }

      GameLoop.getInstance().resetPending = true;
      MiniMap.enabled = true;

      // Runs last so that controllers such as AirStrike find the track and the effects. An item
      // whose values pick no controller gets null.
      for(index = 0; index < this.world.items.length; ++index) {
         this.world.items[index].setController(this.createBehaviour(this.world.items[index]));
      }

      System.gc();
   }

   @Override
   public void update(float deltaTime) {
      // Any parameter change, compared exactly, is pushed to the camera before anything else
      // happens this tick.
      if(this.checkSettingsChanged()) {
         this.applySettings();
      }

      // While the lock flag is set, cars, world and HUD stand still. cameraLocked remembers the
      // lock, so the camera is reset once when the flag clears.
      if(GameData.getInstance().flagsA[GameConfig.CAMERA_LOCK_FLAG]) {
         this.cameraLocked = true;
         CameraController.getInstance().update(0.025F);
      } else {
         if(this.cameraLocked) {
            this.world.camera.reset();
            this.cameraLocked = false;
            System.out.println("break camera");
         }

         if(!GameConfig.isPaused()) {
            // paused only becomes true after a paused tick, so this block restarts the siren loop
            // once on resume. On the very first tick both flags are false, and the block below
            // starts the siren instead.
            if(this.paused && this.initialized) {
               this.paused = false;
               if(SoundManager.musicEnabled) {
                  this.sirenSound.playLoop(0.0F);
               }
            }

            if(!this.initialized) {
               this.initialized = true;
               this.soundReset = false;
               // The sounds are fetched on the first unpaused tick rather than in reset.
               this.sirenSound = GameData.getInstance().getAudio(33);
               this.alarmSound = GameData.getInstance().getAudio(25);
               if(SoundManager.musicEnabled) {
                  this.sirenSound.playLoop(0.0F);
               }
            }

            // Under the Comparator contract, DistanceComparator puts a larger getDistance first,
            // so rank 0 goes to the car farthest along.
            Sorter.sort(this.cars, this.carsSnapshot, 0, this.cars.length - 1, this.distanceComparator);

            for(int index = 0; index < this.carsSnapshot.length; ++index) {
               // The step is fixed at 0.025 whatever deltaTime is.
               this.carsSnapshot[index].update(0.025F);
            }

            CarManager.getInstance().update(0.025F);
            this.world.camera.update(0.025F);

            // each car gets the last car found up to 100 units ahead of it in a nearby lane
            for(int rank = 0; rank < this.carsSnapshot.length; ++rank) {
               float totalLength = this.track.getLeftTrack().getTotalLength();
               Car nearest = null;
               Car current = this.carsSnapshot[rank];

               for(int other = 0; other < this.carsSnapshot.length; ++other) {
                  Car candidate = this.carsSnapshot[other];
                  float gap = candidate.posX - current.posX;
                  // A candidate qualifies when its posX lead is in [0, 100) and its posZ
                  // difference times unitsPerSecond is under 80. With the current car at posX 300,
                  // a car at 350 passes the lead test and one at 400 does not. The totalLength
                  // test only matters when the path is shorter than 100.
                  if(other != rank && gap >= 0.0F && gap < 100.0F && MathUtil.abs(candidate.posZ - current.posZ) * GameConfig.unitsPerSecond < 80.0F && gap < totalLength) {
                     nearest = candidate;
                  }
               }

               this.carsSnapshot[rank].setRank(rank);
               this.carsSnapshot[rank].setNearest(nearest);
            }

            this.world.advanceRing();
            this.world.unloadVisible();
            this.world.clearDynamics();
            Hud.update();
         } else {
            // The siren stops only on the tick that enters the pause, while paused is still false.
            if(this.initialized && !this.paused) {
               this.sirenSound.stop();
            }

            this.paused = true;
         }
      }
   }

   @Override
   public void onCameraStep(int step) {
      ObjectList sequence = GameData.getInstance().intProps.getList(GameConfig.CAMERA_SEQUENCE);
      int action = -1;
      // A step past the end of the sequence leaves action at -1, so the default branch below also
      // runs and resets the camera.
      if(step > sequence.size - 1) {
         CameraController.getInstance().cameraIndex = 0;
         this.running = false;
         GameData.getInstance().flagsA[GameConfig.CAMERA_LOCK_FLAG] = false;
      } else {
         action = (Integer)sequence.get(step);
      }

      // The transition value is read from GameData, cast to int and passed to every camera move
      // below.
      int transition = (int)GameData.getInstance().getPosition(GameConfig.CAMERA_TRANSITION);
      switch(action) {
      case 0:
         CarManager.getInstance().reset();
         Car lastCar = CarManager.getInstance().cars[CarManager.getInstance().cars.length - 1];
         // Looks at the last car in CarManager's list from 50 units above it.
         CameraController.getInstance().lookAt(new Vector3f(lastCar.position.x, lastCar.position.y + 50.0F, lastCar.position.z), transition);
         break;
      case 1:
         CameraController.getInstance().setAngle(MathUtils.HALF_PI, transition);
         break;
      case 2:
         this.world.camera.lookAtPoint(this.player.position);
         CameraController.getInstance().lookAt(new Vector3f(this.player.position.x, this.player.position.y + 50.0F, this.player.position.z), transition);
         break;
      case 3:
         this.world.camera.reset();
         // Steps 3 and 4 orbit the player by half a turn, in opposite directions.
         CameraController.getInstance().orbit(this.player.position, MathUtils.PI, transition);
         break;
      case 4:
         this.world.camera.reset();
         CameraController.getInstance().orbit(this.player.position, -MathUtils.PI, transition);
         break;
      // Any other action ends the sequence the same way as running past its end.
      default:
         this.world.camera.reset();
         this.running = false;
         GameData.getInstance().flagsA[GameConfig.CAMERA_LOCK_FLAG] = false;
      }

   }

   @Override
   public void render(RenderContext context) {
      TransformedNode primary;
      this.world.drawAll(context);
      TrackingGun.spin();
      this.world.drawVisibleCells();
      this.world.drawDynamics();
      // Low detail calls drawRing, matching the singleDraw setting that reset chose for that mode.
      // Full detail refreshes the visible bounds before drawing the cells in view.
      if(GameConfig.isLowDetailMode()) {
         this.world.drawRing();
      } else {
         this.world.updateVisibleBounds();
         this.world.drawCellsInView();
      }

      primary = GameConfig.getPrimaryModel();
      // The primary start-line model is added on every frame, and the lap markers below are added
      // on top of it.
      this.world.addObject(primary);
      // Lap markers: lapsDone 0, 1 or 2 paired with distance past 0, 1 or 2 lap lengths plus 10000
      // picks which start-line model to show. With a 5000 track, lapsDone 1 needs more than 15000.
      if(this.player.lapsDone == 0 && this.player.getDistance() > 10000.0F) {
         TransformedNode marker;
         // With one race lap, lap 0 shows the secondary model, otherwise the tertiary one. On lap
         // 1, a two-lap race shows secondary, otherwise quaternary. Lap 2 always shows secondary.
         if(GameConfig.getRaceLaps() == 1) {
            marker = GameConfig.getSecondaryModel();
            this.world.addObject(marker);
         } else {
            marker = GameConfig.getTertiaryModel();
            this.world.addObject(marker);
         }
      } else if(this.player.lapsDone == 1 && this.player.getDistance() > this.track.getLeftTrack().getTotalLength() + 10000.0F) {
         TransformedNode marker;
         if(GameConfig.getRaceLaps() == 2) {
            marker = GameConfig.getSecondaryModel();
            this.world.addObject(marker);
         } else {
            marker = GameConfig.getQuaternaryModel();
            this.world.addObject(marker);
         }
      } else if(this.player.lapsDone == 2 && this.player.getDistance() > this.track.getLeftTrack().getTotalLength() * 2.0F + 10000.0F) {
         TransformedNode marker = GameConfig.getSecondaryModel();
         this.world.addObject(marker);
      }

      this.player.attachTo(this.world);

      for(int index = 0; index < this.cars.length; ++index) {
         this.cars[index].attachTo(this.world);
      }

      // Each flagged effect advances by 0.033333335, a thirtieth of a second, once per frame. Its
      // flag is then cleared, so each request gives one step.
      if(!GameConfig.isPaused()) {
         if(this.gearUpPending) {
            this.gearUpEffect.update(0.033333335F);
            this.gearUpPending = false;
         }

         if(this.gearDownPending) {
            this.gearDownEffect.update(0.033333335F);
            this.gearDownPending = false;
         }

         if(this.nitroPending) {
            this.nitroEffect.update(0.033333335F);
            this.nitroPending = false;
         }

         if(this.brakePending) {
            this.brakeEffect.update(0.033333335F);
            this.brakePending = false;
         }

         if(this.hornPending) {
            this.hornEffect.update(0.033333335F);
            this.hornPending = false;
         }

      }
   }

   // false while the position lies up to "ahead" in front of or "behind" behind the player, wrapping over the lap end
   public boolean isOutsidePlayerRange(float position, int ahead, int behind) {
      float playerPosition = this.player.posX;
      float totalLength = this.track.getLeftTrack().getTotalLength();
      // Example with total 5000, ahead 2500, behind 200. Player 1000 counts [1000, 3500) and
      // positions above 800 but below 1000 as inside. Player 4800 also counts 200 as inside, since
      // 5200 < 7300. The behind window does not wrap, so player 100 treats 4950 as outside.
      return (!(position >= playerPosition) || !(position < (float)ahead + playerPosition)) && (!(position < playerPosition) || !(position > playerPosition - (float)behind) && !(totalLength + position < playerPosition + (float)ahead));
   }

   /**
    * Appends a cell pair and returns true once the ring closes. A pair equal to the last stored
    * one is skipped with false. A pair equal to the first is not stored and returns true. For
    * example, (3,4),(3,4),(3,5),(3,4) stores two pairs, and the fourth call returns true.
    */
   public boolean addPathPoint(short x, short z) {
      if(this.pathLength > 1) {
         if(x == this.pathBuffer[this.pathLength - 2] && z == this.pathBuffer[this.pathLength - 1]) {
            return false;
         }

         if(x == this.pathBuffer[0] && z == this.pathBuffer[1]) {
            return true;
         }
      }

      // pathLength stays even and the array starts at 50 and grows by 10, so the two writes below
      // always fit.
      if(this.pathLength >= this.pathBuffer.length) {
         short[] grown = new short[this.pathLength + 10];
         System.arraycopy(this.pathBuffer, 0, grown, 0, this.pathLength);
         this.pathBuffer = grown;
      }

      this.pathBuffer[this.pathLength++] = x;
      this.pathBuffer[this.pathLength++] = z;
      return false;
   }

   public void buildTrack() {
      // The left path is built from the first world model; the other two paths are null.
      this.track = new TrackRoute(new TrackPath(this.world.models[0]), null, null);
      this.pathLength = 0;
      TrackPath path = this.track.getLeftTrack();
      int length = (int)path.getTotalLength();
      float offsetX = this.world.offsetX;
      float offsetY = this.world.offsetY;
      float cellSize = this.world.cellSize;

      // collect the grid cells along the track until it comes back to its first cell
      for(int distance = 0; distance < length; distance += 100) {
         Vector3f point = path.pointAtDistance((float)distance);
         // Samples every 100 units and truncates (coordinate - offset) / cellSize to a cell: x
         // 250, offsetX 50 and cellSize 100 give cell 2. The int cast rounds toward zero, so
         // values between -1 and 1 all land in cell 0.
         if(this.addPathPoint((short)((int)((point.x - offsetX) / cellSize)), (short)((int)((point.z - offsetY) / cellSize)))) {
            break;
         }
      }

      // The world gets this array itself, and ringLength counts shorts, which is twice the number
      // of cells.
      this.world.cellRing = this.pathBuffer;
      this.world.ringLength = this.pathLength;
      this.world.ringHead = 0;
   }

   public void setupCars() {
      TrackData trackData = this.world.skyState;
      byte[] opponents = trackData.bytes;
      // With low detail and more than 6 entries, entries 1 and 3 are dropped and the shorter list
      // is written back into the track data. So 8 entries become 6, and a later reset keeps those
      // 6.
      if(opponents.length > 6 && GameConfig.isLowDetailMode()) {
         // drop the second and the fourth opponent
         byte[] reduced = new byte[opponents.length - 2];
         int index = 0;

         for(int idx = 0; idx < opponents.length; idx++) {
            if (idx != 1 && idx != 3) {
               reduced[index] = opponents[idx];
               index++;
            }
         }

         trackData.bytes = reduced;
         opponents = reduced;
      }

      int opponentCount = opponents.length;
      // The player takes the last slot, after all opponents.
      this.cars = new Car[opponentCount + 1];
      this.carsSnapshot = new Car[opponentCount + 1];

      int carIndex;
      for(carIndex = 0; carIndex < opponentCount + 1; ++carIndex) {
         LevelSettings settings;
         if(carIndex == opponentCount) {
            ShipModel playerModel = GameConfig.shipModels[(int)GameData.getInstance().getPosition(GameConfig.shipIndexVar)];
            playerModel.loadModels();
            this.cars[carIndex] = this.player = new Car(playerModel);
            // The player is placed one CAR_GAP along the path on the -LANE_OFFSET side. Its
            // GameConfig speed is divided by 3.6, as the opponents' settings speed is below.
            this.player.placeOn(this.track, GameConfig.CAR_GAP, -GameConfig.LANE_OFFSET);
            this.player.acceleration = 27.777779F / GameConfig.getDistance();
            this.player.speed = GameConfig.getSpeed() / 3.6F;
         } else {
            // Each opponent byte is read unsigned as an index into the shared levelSettings. The
            // hasExtras refresh below therefore writes into that shared object, and opponents with
            // the same byte share it.
            settings = GameConfig.levelSettings[opponents[carIndex] & 255];
            if(settings.hasExtras) {
               settings.distance = GameData.getInstance().getPosition(settings.distanceVar);
               settings.speed = GameData.getInstance().getPosition(settings.speedVar);
               settings.shipIndex = (short)((int)GameData.getInstance().getPosition(settings.shipIndexVar));
               settings.turnRate = GameData.getInstance().getPosition(settings.turnRateVar);
               settings.width = (int)GameData.getInstance().getPosition(settings.widthVar);
               settings.height = (int)GameData.getInstance().getPosition(settings.heightVar);
               settings.viewDepth = (int)GameData.getInstance().getPosition(settings.viewDepthVar);
               settings.viewHeight = (int)GameData.getInstance().getPosition(settings.viewHeightVar);
               settings.hasIntro = GameData.getInstance().flagsA[settings.hasIntroFlag];
               settings.levelIndex = (int)GameData.getInstance().getPosition(settings.levelIndexVar);
               settings.lives = (int)GameData.getInstance().getPosition(settings.livesVar);
               settings.scoreLimit = (int)GameData.getInstance().getPosition(settings.scoreLimitVar);
               settings.timeLimit = (int)GameData.getInstance().getPosition(settings.timeLimitVar);
               settings.spawnLimit = (int)GameData.getInstance().getPosition(settings.spawnLimitVar);
            }

            // The model index comes from shipIndex, which may have just been filled in above.
            ShipModel model = GameConfig.shipModels[settings.shipIndex];
            model.loadModels();
            this.cars[carIndex] = new Car(model);
            this.cars[carIndex].setSettings(settings);
            this.cars[carIndex].speed = settings.speed / 3.6F;
            this.cars[carIndex].acceleration = 27.777779F / settings.distance;
            this.cars[carIndex].computerDriven = true;
            Car car = this.cars[carIndex];
            TrackRoute route = this.track;
            // Integer division pairs cars into rows: indices 0, 1, 2, 3, 4 get rows 1, 2, 2, 3, 3.
            // Odd indices go to -LANE_OFFSET and even ones to +LANE_OFFSET, so opponent 0 sits
            // beside the player one gap along.
            float row = (float)((carIndex + 3) / 2);
            float gap = GameConfig.CAR_GAP;
            float lane;
            if(carIndex % 2 == 1) {
               lane = -GameConfig.LANE_OFFSET;
            } else {
               lane = GameConfig.LANE_OFFSET;
            }

            car.placeOn(route, row * gap, lane);
         }

         this.cars[carIndex].setRank(carIndex);
         this.carsSnapshot[carIndex] = this.cars[carIndex];
      }

      TransformedNode primary = GameConfig.getPrimaryModel();
      TransformedNode secondary = GameConfig.getSecondaryModel();
      TransformedNode tertiary = GameConfig.getTertiaryModel();
      TransformedNode quaternary = GameConfig.getQuaternaryModel();
      int gridSize = opponentCount + 3;
      // The start line lies one row past the last grid row, plus 3*unitsPerSecond. With 5
      // opponents, gridSize 8 gives 4 gaps, while the last opponent, index 4, is in row 3.
      startOffset = (float)(gridSize / 2) * GameConfig.CAR_GAP + GameConfig.unitsPerSecond * 3.0F;
      TrackPath path = this.track.getLeftTrack();
      // The result is copied because pointAtDistance returns a vector that the path reuses. The
      // call also leaves currentSegment on the segment under the start point, and that segment
      // gives the heading.
      Vector3f start = new Vector3f(path.pointAtDistance(startOffset));
      primary.setPosition(start.x, start.y, start.z);
      secondary.setPosition(start.x, start.y, start.z);
      tertiary.setPosition(start.x, start.y, start.z);
      quaternary.setPosition(start.x, start.y, start.z);
      int segment = path.currentSegment;
      Vector3f segmentStart = path.points[segment];
      Vector3f segmentEnd = path.points[segment + 1];
      Vector3f direction = new Vector3f(segmentEnd.x - segmentStart.x, start.y, segmentEnd.z - segmentStart.z);
      startHeading = MathUtil.toDegrees(-MathUtil.atan2(direction.x, direction.z)) + 90.0F;
      primary.setRotation(startHeading);
      // The primary model is raised 2 units and faces the heading. The other three are raised 60
      // and turned a further 90 degrees.
      primary.position.y += 2.0F;
      secondary.setRotation(startHeading + 90.0F);
      secondary.position.y += 60.0F;
      tertiary.setRotation(startHeading + 90.0F);
      tertiary.position.y += 60.0F;
      quaternary.setRotation(startHeading + 90.0F);
      quaternary.position.y += 60.0F;
      GameConfig.setMode((short)0);
      GameConfig.setFps(0.0F);
      GameConfig.setWinAnimation(false);
      GameConfig.setLapCounter(this.player.lap);
      CarManager.getInstance().setCars(this.cars);
      Hud.reset();
   }

   public void loadSettings() {
      // The difficulty value becomes camera distance, weather becomes height and traffic becomes
      // pitch. The last three values go to follow, together with the player.
      this.difficulty = GameData.getInstance().getPosition(GameConfig.DIFFICULTY_PARAM);
      this.weather = GameData.getInstance().getPosition(GameConfig.WEATHER_PARAM);
      this.traffic = GameData.getInstance().getPosition(GameConfig.TRAFFIC_PARAM);
      this.lapCount = GameData.getInstance().getPosition(GameConfig.LAP_PARAM);
      this.timeLimit = GameData.getInstance().getPosition(GameConfig.TIME_PARAM);
      this.fuelLevel = GameData.getInstance().getPosition(GameConfig.FUEL_PARAM);
      this.world.setProjection(GameConfig.tickInterval, GameConfig.lapCount, GameConfig.viewDistance);
      this.world.camera.distance = this.difficulty;
      this.world.camera.height = this.weather;
      this.world.camera.pitch = this.traffic;
      this.world.camera.mode = 0;
      this.world.camera.follow(this.player, this.lapCount, this.timeLimit, this.fuelLevel);
      this.world.camera.reset();
      CameraController.getInstance().attach(this.world.camera, this);
   }

   public void applySettings() {
      // Uses the same camera bindings as loadSettings, without touching projection, mode or the
      // controller attachment.
      this.world.camera.distance = this.difficulty;
      this.world.camera.height = this.weather;
      this.world.camera.pitch = this.traffic;
      this.world.camera.follow(this.player, this.lapCount, this.timeLimit, this.fuelLevel);
   }

   public boolean checkSettingsChanged() {
      // Each cached value is compared exactly with GameData and refreshed on any change. The flag
      // is reset first, so it reports only this call's changes.
      this.settingsChanged = false;
      if(this.difficulty != GameData.getInstance().getPosition(GameConfig.DIFFICULTY_PARAM)) {
         this.difficulty = GameData.getInstance().getPosition(GameConfig.DIFFICULTY_PARAM);
         this.settingsChanged = true;
      }

      if(this.weather != GameData.getInstance().getPosition(GameConfig.WEATHER_PARAM)) {
         this.weather = GameData.getInstance().getPosition(GameConfig.WEATHER_PARAM);
         this.settingsChanged = true;
      }

      if(this.traffic != GameData.getInstance().getPosition(GameConfig.TRAFFIC_PARAM)) {
         this.traffic = GameData.getInstance().getPosition(GameConfig.TRAFFIC_PARAM);
         this.settingsChanged = true;
      }

      if(this.lapCount != GameData.getInstance().getPosition(GameConfig.LAP_PARAM)) {
         this.lapCount = GameData.getInstance().getPosition(GameConfig.LAP_PARAM);
         this.settingsChanged = true;
      }

      if(this.timeLimit != GameData.getInstance().getPosition(GameConfig.TIME_PARAM)) {
         this.timeLimit = GameData.getInstance().getPosition(GameConfig.TIME_PARAM);
         this.settingsChanged = true;
      }

      if(this.fuelLevel != GameData.getInstance().getPosition(GameConfig.FUEL_PARAM)) {
         this.fuelLevel = GameData.getInstance().getPosition(GameConfig.FUEL_PARAM);
         this.settingsChanged = true;
      }

      return this.settingsChanged;
   }
}
