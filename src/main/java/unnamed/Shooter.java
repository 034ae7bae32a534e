/*
 * The constructor finds the owner's place on the left track. It keeps the segment distance as
 * startZ, the distanceAlong value as startX, and the segment, then sets two plumes 2 above that
 * segment's first point. Each update turns the owner by 10 and toggles its flag 4 by distance from
 * the player, then tests each car. The first car inside the window gets a missile. The owner and
 * plumes are then queued with addTransient and the plumes disposed. A human racer also hears two
 * sounds, and a spark burst for that car is added at the owner's position.
 */
package unnamed;

/**
 * Controller for a placed launcher. When a racer comes near, it fires one TrackMissile aimed at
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
		if(!initialized) {
			track = RaceLevel.instance.track.getLeftTrack();
			TrackSegment seg = track.locate(owner.getPositionX(), owner.getPositionZ());
			startZ = seg.distance;
			segment = seg.segmentIndex;
			startX =track.distanceAlong(seg.segmentIndex, owner.getPositionX(), owner.getPositionZ());
			
			pipeA = new LeftPlume(RaceLevel.instance.hornEffect, startX);
			pipeA.position.set(owner.position);
			pipeA.position.y = track.points[seg.segmentIndex].y +2;
			TileWorld.instance.addDynamic(pipeA);
			
			pipeB = new RightPlume(RaceLevel.instance.brakeEffect, startX);
			pipeB.position.set(owner.position);
			pipeB.position.y = track.points[seg.segmentIndex].y +2;
			TileWorld.instance.addDynamic(pipeB);
			
			initialized = true;
		}
	}
	LeftPlume pipeA;
	RightPlume pipeB;
	@Override
	public void  onPrepareDraw(RenderContext context) {
		
	}

	@Override
	public void  onUpdate(int dt) {
		
		 if(!RaceLevel.instance.isOutsidePlayerRange(startX, 2500, 200)) {
			 owner.setRotation(owner.getRotation() + 10);
			owner. setFlag(4,false);
		 } else {
			owner. setFlag(4,true);
		 }
		
		for(int i=0;i<RaceLevel.instance.cars.length;i++) {
			Car p =  RaceLevel.instance.cars[i];
			// With 20 units per second, the window is |posX - startX| < 60 and |posZ * 20 -
			// startZ| < 30.
			if(MathUtil.abs(p.posX - startX) < 3*GameConfig.unitsPerSecond 
					&& MathUtil.abs(p.posZ*GameConfig.unitsPerSecond  - startZ) < 1.5f*GameConfig.unitsPerSecond) {
				
				// The missile starts with posX set to startX and posZ set to startZ, on the
				// launcher's segment.
				TrackMissile projectile = new TrackMissile(track, startX, startZ, segment);
				projectile.moveTo(owner.position);
				// The launch height rises with the racer's hover height.
				projectile.position.y += p.hover.height * 10;
				projectile.setTarget(p);
				TileWorld.instance.addDynamic(projectile);
				TileWorld.instance.addTransient(owner);
				TileWorld.instance.addTransient(pipeA);
				TileWorld.instance.addTransient(pipeB);
				if(!p.computerDriven) {
					GameData.getInstance().getAudio(26).resume();
					GameData.getInstance().getAudio(23).resume();
				}
				pipeA.dispose();
				pipeB.dispose();
				SparkBurst burst = new SparkBurst(GameData.getInstance().getNode(GameConfig.sparkAssetId).copy(), p);
				burst.position.set(owner.position);
				
				TileWorld.instance.addDynamic(burst);
				break;
			}
		}
	}

}
