/*
 * Holds game-wide tuning values and the indexes of GameData variables, flags, meshes, assets and
 * sounds. All of them are static, and load fills them from one DataReader in a fixed order. Most
 * accessors write a number through GameData.setScale or read one through getPosition at the index
 * load stored, or they read and write the boolean array flagsA. Until load has run, every short
 * index is 0, so accessors and the lazy model getters would all address entry 0. Load must
 * therefore come first, and the model getters also need GameData's meshes present.
 */
package unnamed;

public class GameConfig {
	
	/**
	 * Each node is built on the first call of its getter and cached there. Later calls return the
	 * same node until the field is set back to null.
	 */
	public static TransformedNode primaryModel, secondaryModel, tertiaryModel,quaternaryModel;
	
	public static boolean ready = false;
	
	/**
	 * Sized and filled by load from counts in the stream; both stay null before load.
	 */
	public static ShipModel[] shipModels;
	public static LevelSettings[] levelSettings;
	
	/**
	 * Fetches mesh primaryMeshId from GameData and gives it ShaderPool's texture shader for that
	 * mesh's texture. It then wraps the mesh in a node with flag 2048 set.
	 */
	public static TransformedNode getPrimaryModel() {
		if(primaryModel == null) {
		Mesh model = GameData.getInstance().getLabel((int) primaryMeshId);
		model.shader = ShaderPool.getTextureShader(model.getTexture());
		primaryModel = new TransformedNode(model);
		primaryModel.setFlag(2048, true);
		}
		return primaryModel;
	}
	/**
	 * Same build as getPrimaryModel, using secondaryMeshId.
	 */
	public static TransformedNode getSecondaryModel() {
		if(secondaryModel == null) {
		Mesh model = GameData.getInstance().getLabel((int) secondaryMeshId);
		model.shader = ShaderPool.getTextureShader(model.getTexture());
		secondaryModel = new TransformedNode(model);
		secondaryModel.setFlag(2048, true);
		}
		return secondaryModel;
	}
	/**
	 * Same build as getPrimaryModel, using tertiaryMeshId.
	 */
	public static TransformedNode getTertiaryModel() {
		if(tertiaryModel == null) {
		Mesh model = GameData.getInstance().getLabel((int) tertiaryMeshId);
		model.shader = ShaderPool.getTextureShader(model.getTexture());
		 tertiaryModel = new TransformedNode(model);
		
		tertiaryModel.setFlag(2048, true);
		}
		return tertiaryModel;
	}
	
	/**
	 * Same build as getPrimaryModel, using quaternaryMeshId.
	 */
	public static TransformedNode getQuaternaryModel() {
		if(quaternaryModel == null) {
		Mesh model = GameData.getInstance().getLabel((int) quaternaryMeshId);
		model.shader = ShaderPool.getTextureShader(model.getTexture());
		 quaternaryModel = new TransformedNode(model);
		quaternaryModel.setFlag(2048, true);
		}
		return quaternaryModel;
	}

	
	/**
	 * secondsPerUnit is computed here from the earlier declarator as its reciprocal, so 1/20 gives
	 * 0.05. Load replaces all six of these values.
	 */
	public static float unitsPerSecond = 20.0f,
			
			  secondsPerUnit = 1/unitsPerSecond
			, maxSpeed = 330f
			
			,startTime = 0.0f
			, nearRange =  50f
			,farRange = 100f
			
			;
	/**
	 * Load reads these three ints right after the five floats, in this order.
	 */
	public static int tickInterval = 75;
	
	public static int lapCount = 1;
	public static int viewDistance = 500000;
	
	/**
	 * Each setter stores its argument as a float through setScale at the index load read for it.
	 * An int or short is widened, so setMode(3) stores 3.0.
	 */
	public static void setFps(float fps) {
		GameData.getInstance().setScale(fpsVar, fps);
	}
	
	public static void setTotal(int total) {
		GameData.getInstance().setScale((int) totalVar, (float) total);
	}
	
	public static void setMode(short mode) {
		GameData.getInstance().setScale((int) modeVar, (float) mode);
	}
	
	/**
	 * The boolean setters write straight into GameData.flagsA at their flag index.
	 */
	public static void setRequirement(boolean requirement) {
		GameData.getInstance().flagsA[requirementFlag] = requirement;
	}
	
	public static void setBonusPoints(int points) {
		GameData.getInstance().setScale((int) bonusPointsVar, (float) points);
	}
	
	public static void setIntroAnimation(boolean animate) {
		GameData.getInstance().flagsA[introAnimationFlag] = animate;
	}
	public static void setWinAnimation(boolean animate) {
		GameData.getInstance().flagsA[winAnimationFlag] = animate;
	}
	public static void setHitAnimation(boolean animate) {
		GameData.getInstance().flagsA[hitAnimationFlag] = animate;
	}
	
	public static boolean isUnlocked() {
		return GameData.getInstance().flagsA[unlockedFlag];
	}
	
	/**
	 * GameData variables of the race camera, under RaceLevel's names: the distance behind the car,
	 * the height above it and the pitch (height of the point looked at), then the lead, eye rate
	 * and look rate handed to Camera2.follow. CAMERA_TRANSITION is the number of steps of each
	 * intro camera move. While the flag CAMERA_LOCK_FLAG is set the intro runs, its moves listed in
	 * the intProps list CAMERA_SEQUENCE (0 grid, 1 turn, 2 player, 3 and 4 orbit the player).
	 */
	public static final short DIFFICULTY_PARAM = 0, WEATHER_PARAM = 1, TRAFFIC_PARAM = 2,
			LAP_PARAM = 3, TIME_PARAM = 4, FUEL_PARAM = 5, CAMERA_TRANSITION = 6;
	public static final short CAMERA_LOCK_FLAG = 0, CAMERA_SEQUENCE = 0;
	/**
	 * The grid rows are CAR_GAP world units apart, the two lanes LANE_OFFSET metres either side
	 * of the track line.
	 */
	public static final float CAR_GAP = 100f, LANE_OFFSET = 1.5f;
	
	/**
	 * Small screens (see Clock.highPerformance) draw fewer cells and particle nodes.
	 */
	public static boolean isLowDetailMode() {
		return !Clock.highPerformance;
	}
	
	public static boolean isPaused() {
		return Clock.paused;
	}
	
	/**
	 * The stored float is truncated, so 2.9 reads as 2 laps.
	 */
	public static int getRaceLaps() {
		return (int) GameData.getInstance().getPosition(totalVar);
	}
	
	public static void setLapCounter(int lap) {
		GameData.getInstance().setScale(lapVar, (float) lap);
	}
	
	public static void onGunDestroyed() {
		Car.destroyedGunCount++;
	}
	
	/**
	 * The sequence of reads is the stream layout, so adding, dropping or reordering one read
	 * shifts every later field. unitsPerSecond comes first because secondsPerUnit and maxSpeed are
	 * derived from it; a stored 0 makes both Infinity under float division.
	 */
	public static void load(DataReader dis) {
		
		unitsPerSecond = dis.readFloat();
		secondsPerUnit = 1/unitsPerSecond;
		
		// The stored speed is halved and then divided by units per second: 660 with 20 gives 16.5.
		maxSpeed = (dis.readFloat() * 0.5f)/unitsPerSecond;
		 startTime = dis.readFloat();
		 nearRange = dis.readFloat();
		
		farRange  = dis.readFloat();
		tickInterval = dis.readInt();
		lapCount = dis.readInt();
		viewDistance= dis.readInt();
		// Twenty-five short indexes follow, in exactly this order.
		scoreVar = dis.readShort();
		 timeVar= dis.readShort();
		 positionVar = dis.readShort();
		 lapVar= dis.readShort();
		 coinVar = dis.readShort();
		 levelVar = dis.readShort();
		  shipIndexVar = dis.readShort();
		  speedVar = dis.readShort();
		  distanceVar = dis.readShort();
		  hitCountVar = dis.readShort();
		  boostCountVar = dis.readShort();
		  missileCountVar = dis.readShort();
		  crashCountVar = dis.readShort();
		  bonusVar = dis.readShort();
		  comboVar = dis.readShort();
		  raceCountVar = dis.readShort();
		  modeVar = dis.readShort();
		  engineModelVar = dis.readShort();
		  totalVar = dis.readShort();
		  fpsVar = dis.readShort();
		  unlockedFlag= dis.readShort();
		  soundFlag = dis.readShort();
		  musicFlag = dis.readShort();
		  requirementFlag = dis.readShort();
		  lockedFlag = dis.readShort();
		  
		  
		    // A short count is followed by that many ShipModel records. Each readFrom must consume
		    // exactly its own record, or the level settings and everything after them misalign. A
		    // negative count throws NegativeArraySizeException.
		    short d = dis.readShort();
		    shipModels = new ShipModel[d];
		    for(short i=0;i<d;i++) {
		    	shipModels[i] = new ShipModel();
				shipModels[i].readFrom(dis);
		    }
		  
		    // Level settings use the same count-then-records layout.
		    short totalSettings = dis.readShort();
		    levelSettings = new LevelSettings[totalSettings];
		    for(int i=0;i<totalSettings;i++) {
		    	levelSettings[i] = new LevelSettings();
				levelSettings[i].readFrom(dis);	
		    }
		    
		    
		  
		   // Three mesh ids come next, then four floats that overwrite the default offsets and the
		   // 0.5 anchors.
		   skyMeshId = dis.readShort(); 
		   primaryMeshId = dis.readShort(); 
		   groundMeshId = dis.readShort(); 
		   offsetX = dis.readFloat(); 
		   offsetY = dis.readFloat(); 
		   anchorX = dis.readFloat();
		   anchorY = dis.readFloat();
		   
		   beaconMeshId = dis.readShort();
		   missileMeshId = dis.readShort(); 
		   
		   
		    // These are eight effect asset ids, then bonusPointsVar and five flag indexes in the
		    // same block.
		    introAssetId = dis.readShort(); 
			sparkAssetId = dis.readShort(); 
			 smokeAssetId = dis.readShort(); 
			 fireAssetId = dis.readShort(); 
			 dustAssetId = dis.readShort(); 
			 splashAssetId = dis.readShort(); 
			 explosionAssetId = dis.readShort(); 
			 shieldAssetId = dis.readShort(); 
			 bonusPointsVar = dis.readShort(); 
			 introAnimationFlag = dis.readShort(); 
			 winAnimationFlag = dis.readShort(); 
			 hitAnimationFlag = dis.readShort(); 
			 tutorialFlag = dis.readShort();
			 bossFlag = dis.readShort(); 
			 
			 
			 
			 
			 minOffset = dis.readFloat();
			 maxOffset = dis.readFloat();
			 nightFlag = dis.readShort(); 
   
			 // This is the rest of the stream: the remaining mesh ids, then the rotation, camera
			 // and model-height variables that ShipPreview reads, then the music and sound ids.
			 secondaryMeshId = dis.readShort();
   tertiaryMeshId= dis.readShort();
   quaternaryMeshId = dis.readShort();
   trackMeshId = dis.readShort();
   barrierMeshId = dis.readShort();
   rampMeshId = dis.readShort();
   tunnelMeshId = dis.readShort();
   bridgeMeshId = dis.readShort();
   signMeshId = dis.readShort();
   rotationVar = dis.readShort();
   rotationStepVar = dis.readShort();
   cameraXVar = dis.readShort();
   cameraYVar = dis.readShort();
   cameraZVar = dis.readShort();
   modelHeightVar = dis.readShort();
   menuMusicId = dis.readShort();
   raceMusicId = dis.readShort();
   engineSoundId = dis.readShort();
   hornSoundId = dis.readShort();
   crashSoundId = dis.readShort();
   boostSoundId= dis.readShort();
   coinSoundId = dis.readShort();
   missileSoundId = dis.readShort();
   beepSoundId = dis.readShort();
   goSoundId = dis.readShort();
   winSoundId = dis.readShort();
   loseSoundId = dis.readShort();
   clickSoundId = dis.readShort();
   lapSoundId = dis.readShort();
    
	}
	
	/**
	 * The stored float is cast to short, which drops any fraction.
	 */
	public static short getEngineModel() {
		return (short) GameData.getInstance().getPosition(engineModelVar); 
	}
	
	public static float getDistance() {
		return  GameData.getInstance().getPosition(distanceVar);
	}
	
	public static float getSpeed() {
		return GameData.getInstance().getPosition(speedVar);
	}
	
	public static boolean isAvailable() {
		return !GameData.getInstance().flagsA[lockedFlag];
	}
	
	/**
	 * Reads the counter and clears it, so each call returns what was added since the previous
	 * call: a stored 3 returns 3 and leaves 0. The write is skipped when the value is already 0.
	 */
	public static int takeHitCount() {
		int total = (int) GameData.getInstance().getPosition(hitCountVar);
		
		if(total != 0 )
			GameData.getInstance().setScale(hitCountVar, 0);
		
		return total;
	}
	/**
	 * Same read-and-clear as takeHitCount, applied to the boost counter.
	 */
	public static int takeBoostCount() {
		int total = (int) GameData.getInstance().getPosition(boostCountVar);
		
		if(total != 0 )
			GameData.getInstance().setScale(boostCountVar, 0);
		
		return total;
	}
	/**
	 * Same read-and-clear as takeHitCount, applied to the missile counter.
	 */
	public static int takeMissileCount() {
		int total = (int) GameData.getInstance().getPosition(missileCountVar);
		
		if(total != 0 )
			GameData.getInstance().setScale(missileCountVar, 0);
		
		return total;
	}
	/**
	 * Same read-and-clear as takeHitCount, applied to the crash counter.
	 */
	public static int takeCrashCount() {
		int total = (int) GameData.getInstance().getPosition(crashCountVar);
		
		if(total != 0 )
			GameData.getInstance().setScale(crashCountVar, 0);
		
		return total;
	}
	
	/**
	 * Truncates the stored count and writes back one more, so 4.0 becomes 5.0.
	 */
	public static void incrementRaceCount() {
		int total = (int) GameData.getInstance().getPosition(raceCountVar);
		
		
			GameData.getInstance().setScale((int) raceCountVar, (float) (total+1));
		
		
		
	}
	
	public static boolean isTutorial() {
		return GameData.getInstance().flagsA[tutorialFlag];
	}
	public static boolean isBoss() {
		return GameData.getInstance().flagsA[bossFlag];
	}
	
	public static boolean isNight() {
		return GameData.getInstance().flagsA[nightFlag];
	}
	
	/**
	 * Each of these is 0 until load sets it.
	 */
	public static short levelVar, shipIndexVar, speedVar, distanceVar, hitCountVar,boostCountVar,missileCountVar, crashCountVar, bonusVar, comboVar ,scoreVar,timeVar,positionVar,lapVar,coinVar, raceCountVar, modeVar, engineModelVar, totalVar, fpsVar, 
	unlockedFlag, soundFlag, musicFlag, requirementFlag, lockedFlag, skyMeshId, groundMeshId, primaryMeshId,secondaryMeshId,tertiaryMeshId,quaternaryMeshId,beaconMeshId,missileMeshId,
	introAssetId, sparkAssetId, smokeAssetId, fireAssetId, dustAssetId, splashAssetId, explosionAssetId, shieldAssetId, bonusPointsVar, introAnimationFlag, winAnimationFlag, hitAnimationFlag, tutorialFlag, bossFlag, nightFlag ,trackMeshId, barrierMeshId , rampMeshId, tunnelMeshId,bridgeMeshId,signMeshId,rotationVar,rotationStepVar,
	  cameraXVar,cameraYVar,cameraZVar,modelHeightVar,menuMusicId,raceMusicId,engineSoundId,hornSoundId,crashSoundId,boostSoundId,coinSoundId,missileSoundId,beepSoundId,goSoundId,winSoundId,loseSoundId,clickSoundId,lapSoundId;
	
	
	public static float offsetX, offsetY;
	
	public static float anchorX = 0.5f, anchorY = 0.5f;
	
	public static float minOffset = 0,maxOffset = 0.8f;
	
}
