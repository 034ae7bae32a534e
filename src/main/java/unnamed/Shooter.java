package unnamed;

/**
 * Controller for a placed launcher. When a racer comes near, it fires one HomingMissile2 aimed at
 * that racer, then removes itself and its two plumes.
 */
public class Shooter extends ObjectController {
	boolean initialized= false;
	public TrackPath track;
	public float  startZ    ;
	public int segment ;
	public float  startX   ;
	public Shooter(SceneObject owner) {
		super(owner);
		// The flag is always false in a new instance, so this block runs once per construction.
		if(!initialized) {
			track = RaceLevel.current.trackSet.getActive();
			TrackSegment seg = track.findSegment(owner.getPositionX(), owner.getPositionZ());
			// The track position used by the proximity test: startZ is the sideways offset in the
			// segment and startX is the distance along the track.
			startZ = seg.offset;
			segment = seg.index;
			startX =track.getDistance(seg.index, owner.getPositionX(), owner.getPositionZ());
			
			pipeA = new LeftPlume(RaceLevel.current.leftPlumeAsset, startX);
			pipeA.position.set(owner.position);
			pipeA.position.y = track.points[seg.index].y +2;
			TileWorld.current.add(pipeA);
			
			pipeB = new RightPlume(RaceLevel.current.rightPlumeAsset, startX);
			pipeB.position.set(owner.position);
			pipeB.position.y = track.points[seg.index].y +2;
			TileWorld.current.add(pipeB);
			
			initialized = true;
		}
	}
	LeftPlume pipeA;
	RightPlume pipeB;
	@Override
	public void  onPrepareDraw(RenderContext context) {
		
	}

	@Override
	public void  attachToLayer(int layer) {
		
		 if(!RaceLevel.current.isInRange(startX, 2500, 200)) {
			 owner.setRotation(owner.getRotation() + 10);
			owner. setFlag(4,false);
		 } else {
			owner. setFlag(4,true);
		 }
		
		for(int i=0;i<RaceLevel.current.racers.length;i++) {
			DrawSprite p =  RaceLevel.current.racers[i];
			if(MathUtil.abs(p.distance - startX) < 3*GameConfig.unitsPerSecond 
					&& MathUtil.abs(p.lane*GameConfig.unitsPerSecond  - startZ) < 1.5f*GameConfig.unitsPerSecond) {
				
				HomingMissile2 projectile = new HomingMissile2(track, startX, startZ, segment);
				projectile.moveTo(owner.position);
				// The launch height rises with the racer's body height.
				projectile.position.y += p.body.height * 10;
				projectile.setTarget(p);
				TileWorld.current.add(projectile);
				// The launcher leaves the world after one shot, and the break stops any second
				// launch in the same update.
				TileWorld.current.remove(owner);
				TileWorld.current.remove(pipeA);
				TileWorld.current.remove(pipeB);
				if(!p.computerControlled) {
					GameData.getInstance().getAudio(26).play();
					GameData.getInstance().getAudio(23).play();
				}
				pipeA.dispose();
				pipeB.dispose();
				SparkBurst burst = new SparkBurst(GameData.getInstance().getNode(GameConfig.sparkAssetId).copy(), p);
				burst.position.set(owner.position);
				
				TileWorld.current.add(burst);
				break;
			}
		}
	}

}
