/*
 * A missile that rides a TrackPath. Each update moves its distance posX on by 3 units-per-second
 * and wraps it at the track length. It then places the node at that track point, pushed sideways
 * by posZ and raised by 2 units-per-second, and turns it along the segment. Finally it tests every
 * car for a hit. The car it was fired at is skipped until it leads by one step; after that it is
 * forgotten and can be hit too.
 */
package unnamed;

public class TrackMissile extends TransformedNode {

	static Vector3f tangent = new Vector3f();
	static Vector3f normal = new Vector3f();
	public Car target;
 public TrackPath track;
 public float  posX;
 public float startX   ;
 public float posZ;
 public int segment;
 public BeamEffect tracer;
 public Explosion hitEffect;
 public float  lifeTimer;
 public TrackMissile(TrackPath track,
                 float startX,
                 float startZ,
                 int segment) {
  super(GameData.getInstance().getLabel((int) GameConfig.missileMeshId));
  this.track = track;
  this.posX = startX;
  this.startX = startX;
  this.posZ = startZ;
  this.segment = segment;
  tracer = new BeamEffect(RaceLevel.instance.nitroEffect, this);
  TileWorld.instance.addDynamic(tracer);
  // Life is half the track length, spent at the same rate as posX: a length of 4000 with a step of
  // 60 expires on the 34th update.
  lifeTimer = track.getTotalLength()*0.5f;
  kind =(8);
 }
 @Override
 public void update(int dt) {
  
  posX += GameConfig.unitsPerSecond *3;
  lifeTimer -= GameConfig.unitsPerSecond * 3;
  
  if(lifeTimer <= 0) {
   TileWorld.instance.addTransient(this);
   TileWorld.instance.addTransient(tracer);
   tracer.dispose();
   return;
  }
  
  // Wraps once, so with length 4000 a posX of 4030 becomes 30.
  if(posX > track.getTotalLength())
   posX -= track.getTotalLength();
  
  // The missile's own segment is handed to the shared track before pointAtDistance and read back
  // after it.
  track.currentSegment = segment;
  Vector3f offset = track.pointAtDistance(posX);
  segment = track.currentSegment;
  
  Vector3f segA = track.points[segment];
  Vector3f segB = track.points[segment + 1];
  
  tangent.x = segB.x - segA.x;
  tangent.z = segB.z - segA.z;
  
  // sideways offset, perpendicular to the segment direction
  normal.x = -tangent.z;
  normal.y = 0f;
  normal.z = tangent.x;
  normal.normalize();
  
  normal.scale(posZ);
  offset.add(normal);
  
  offset.y += GameConfig.unitsPerSecond * 2;
  
  moveTo(offset);
  
  setRotation((-MathUtil.toDegrees(MathUtil.atan2(tangent.x,tangent.z)) + 180f));
  
  
  for(int i=0;i<RaceLevel.instance.cars.length;i++) {
   Car p =  RaceLevel.instance.cars[i];
   if(p == target) {
    if(target == p && p.posX - posX >= GameConfig.unitsPerSecond *3 )
     target = null;
    continue;
   }
   
   // With 20 units per second, the hit window is a posX difference under 60 and |p.posZ * 20 -
   // posZ| < 40.
   if(MathUtil.abs(p.posX - posX) < GameConfig.unitsPerSecond *3 
     && MathUtil.abs(p.posZ*GameConfig.unitsPerSecond  - posZ) < GameConfig.unitsPerSecond *2) {
    p.hitByMissile();
    TileWorld.instance.addTransient(this);
    TileWorld.instance.addTransient(tracer);
    tracer.dispose();
    if(!p.computerDriven)
     GameData.getInstance().getAudio(30).resume();
    if(target != null && !target.computerDriven) {
     GameConfig.setHitAnimation(true);
    }
    hitEffect = new Explosion(GameData.getInstance().getNode(GameConfig.explosionAssetId).copy(), p);
    hitEffect.position.set(position);
    hitEffect.position.y += 20;
    
    TileWorld.instance.addDynamic(hitEffect);
    break;
   }
   
  }
  
  if(!RaceLevel.instance.isOutsidePlayerRange(posX,2500,200)) {
   setFlag(4,false);
  } else {
   setFlag(4,true);
  }
 }
 
 public void setTarget(Car target) {
  this.target = target;
 }
 
 public void moveTo(Vector3f pos) {
  setPosition(pos.x,pos.y,pos.z);
 }
}
