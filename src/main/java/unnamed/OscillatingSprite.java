/*
 * Places a bobbing beacon beside the track. The constructor lifts the owner by 1 and locates it on
 * the left track, keeping the segment distance as startX and the distanceAlong value as startZ. It
 * then adds a scaled beacon model to the world. onUpdate sets slowTimer on each car near that
 * spot, toggles owner flag 4 by distance from the player, and bobs the model.
 */
package unnamed;

public class OscillatingSprite extends ObjectController {
	boolean initialized = false;
	TransformedNode model = null;
	private float bobSpeed =4 ;
	public TrackPath track;
	public float  startX    ;
	public float  startZ  ;
	public OscillatingSprite(SceneObject owner) {
		super(owner);
		owner.position.y += 1f;
		if(!initialized) {
			
			track = RaceLevel.instance.track.getLeftTrack();
			TrackSegment seg = track.locate(owner.getPositionX(), owner.getPositionZ());
			startX = seg.distance;
			
			startZ =track.distanceAlong(seg.segmentIndex, owner.getPositionX(), owner.getPositionZ());
			initialized = true;
			model = createModel();
			model.setPosition(owner.position.x, owner.position.y, owner.position.z);
			model.setRotation(owner.getRotation() + 90);
			model.position.y += 1f;
			model.setScale(0.8f, 0.8f, 0.8f);
			TileWorld.instance.addDynamic(model);
		}
	}

	public static TransformedNode createModel() {
		Mesh model = GameData.getInstance().getLabel((int) GameConfig.beaconMeshId);
		model.shader = ShaderPool.getTextureShader(model.getTexture());
		TransformedNode mesh =  new TransformedNode(model);
		mesh.setFlag(2048, true);
		return mesh;
	}
	/**
	 * Reverses at 1 and 50 above the owner. With speed 4, an offset of 49 goes to 53; the next
	 * call clamps to 50, flips the speed to -4 and leaves 46.
	 */
	public void  bob() {
		if(model != null) {
		if(model.position.y - owner.position.y >= 50) {
			model.position.y = owner.position.y + 50;
			bobSpeed *= -1;
		} else if(model.position.y - owner.position.y <= 1) {
			model.position.y = owner.position.y + 1;
			bobSpeed *= -1;
		}
		
		model.position.y += bobSpeed;
		
		model.setPosition(model.position.x, model.position.y, model.position.z);
		}
	}
	@Override
	public void onPrepareDraw(RenderContext context) {}

	@Override
	public void onUpdate(int dt) {
		
		for(int i=0;i<RaceLevel.instance.cars.length;i++) {
			Car p =  RaceLevel.instance.cars[i];
			// With 20 units per second, the window is |posX - startZ| < 80 and |posZ * 20 -
			// startX| < 50.
			if(MathUtil.abs(p.posX - startZ) < 4*GameConfig.unitsPerSecond 
					&& MathUtil.abs(p.posZ*GameConfig.unitsPerSecond  - startX) < 2.5f*GameConfig.unitsPerSecond) {
				// slowTimer is reset on every tick inside the window, so the alarm resumes only
				// when a human car enters with its timer run out.
				if(!p.computerDriven && p.slowTimer <= 0)
					RaceLevel.instance.alarmSound.resume();
				p.slowTimer = 0.8f;
				
			}
		}
		if(!RaceLevel.instance.isOutsidePlayerRange(startZ,2500,200)) {
			owner.setFlag(4,false);
		 } else {
			owner.setFlag(4,true);
		 }
		bob();
		
	}

}
