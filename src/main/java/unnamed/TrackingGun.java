/*
 * Controls a gun on the track, located like the bombers to get targetX and targetY, with all guns
 * sharing one rotation that static spin advances. With gun tracking on, a player coming within
 * trackRange ahead makes the gun lock and chase them until it is close enough or times out. An
 * unlocked gun engages only when the player enters a box around it, and engageTarget ends updates
 * for good.
 */
package unnamed;

public class TrackingGun extends ObjectController {
	public static float spinAngle = 0;
	/**
	 * Shared by all guns: spin adds 0.10 to spinAngle and rebuilds the matrix as a Z rotation by
	 * its negative.
	 */
	public static Matrix4 rotationMatrix = new Matrix4();
	static int shotCount = 0;
	static int trackRange = 30;
	public TrackPath groundSegment;
	public float targetY, targetX;
	boolean initialized = false;
	public boolean locked = false;
	Vector3f aimOffset = new Vector3f();
	Vector3f aimPoint = new Vector3f();
	Vector3f turnStep = new Vector3f();
	boolean isFiring = false;
	boolean hasTarget = false;
	boolean hasLock = false;
	boolean destroyed = false;
	Vector3f targetOffset = new Vector3f();
	int ticks = 0;
	
	public TrackingGun( SceneObject positionObj ) {
		super( positionObj );
		if( ! initialized ) {
			groundSegment = RaceLevel.instance.track.getLeftTrack();
			TrackSegment seg = groundSegment.locate( positionObj.getPositionX(), positionObj.getPositionZ() );
			targetY = seg.distance;
			targetX = groundSegment.distanceAlong( seg.segmentIndex, positionObj.getPositionX(), positionObj.getPositionZ() );
			aimOffset = positionObj.copyPosition();
			initialized = true;
		}
	}
	
	public static void spin() {
		spinAngle += 0.10f;
		rotationMatrix.setIdentity();
		rotationMatrix.rotateZ( -spinAngle );
	}

	@Override
	public void onUpdate( int dt ) {
		if( ! destroyed ) {
			TransformedNode object = (TransformedNode) owner;
			object.transform.set( rotationMatrix );
			object.transform.translate( object.position.x, object.position.y, object.position.z );
			object.applyTransform( object.transform );
			owner.setRotation( owner.getRotation() + 10 );
			
			// Restarting from the gun's position lets a chase continue where the last frame left
			// it, since a frame that doesn't engage writes aimPoint back into position.
			aimPoint.set( object.position );
			
			final Car player = RaceLevel.instance.player;
			if( GameFlags.gunTracking &&
					! locked &&
					MathUtil.abs( player.posX - targetX ) < trackRange * GameConfig.unitsPerSecond &&
					targetX > player.posX ) {
				locked = true;
				targetOffset = player.position.sub( aimPoint );
				// If the z difference is 0, float division gives infinity or NaN rather than an
				// exception.
				targetOffset.z = MathUtil.abs( targetOffset.x / targetOffset.z ) * 2;
			}
			
			if( locked ) {
				final Vector3f targetPosn = player.position;
				Vector3f playerTrajectory = targetPosn.sub( aimPoint );
				
				// the step grows every frame, faster with the player's speed
				turnStep.x = (float) ( turnStep.x + ( player.speed * 0.1 + 0.9 ) );
				turnStep.z = (float) ( turnStep.z + ( player.speed * 0.1 + 0.9 ) );
				turnStep.y = (float) ( turnStep.y + 0.9 );
				
				// Each axis moves toward the player by its step and clamps so it never overshoots;
				// y aims 15 above the player.
				if( aimPoint.x < targetPosn.x ) {
					aimPoint.x += turnStep.x;
					if( aimPoint.x > targetPosn.x )
						aimPoint.x = targetPosn.x;
				}
				
				if( aimPoint.x > targetPosn.x ) {
					aimPoint.x -= turnStep.x;
					if( aimPoint.x < targetPosn.x )
						aimPoint.x = targetPosn.x;
				}
				
				if( aimPoint.z < targetPosn.z ) {
					aimPoint.z += turnStep.z;
					if( aimPoint.z > targetPosn.z )
						aimPoint.z = targetPosn.z;
				}
				
				if( aimPoint.z > targetPosn.z ) {
					aimPoint.z -= turnStep.z;
					if( aimPoint.z < targetPosn.z )
						aimPoint.z = targetPosn.z;
				}
				
				if( aimPoint.y < targetPosn.y + 15 ) {
					aimPoint.y += turnStep.y;
					if( aimPoint.y > targetPosn.y + 15 )
						aimPoint.y = targetPosn.y + 15;
				}
				
				if( aimPoint.y > targetPosn.y + 15 ) {
					aimPoint.y -= turnStep.y;
					if( aimPoint.y < targetPosn.y + 15 )
						aimPoint.y = targetPosn.y + 15;
				}
				
				playerTrajectory = targetPosn.sub( aimPoint );
				// && binds tighter than ||, so this reads as timeout or both x and z within
				// hitRadius. For example, speed 50 gives a limit of 33, which is passed when ticks
				// reaches 34; speed 0 gives infinity, so only the distance check can engage.
				if( ticks++ > 1650f / player.speed ||
						MathUtil.abs( playerTrajectory.x ) < player.hitRadius &&
						MathUtil.abs( playerTrajectory.z ) < player.hitRadius )
				{
					engageTarget( player );
				} else {
					object.position.set( aimPoint );
				}
			}
			
			if( ! locked && MathUtil.abs( player.posX - targetX ) < 3.0f * GameConfig.unitsPerSecond &&
					MathUtil.abs( player.posZ * GameConfig.unitsPerSecond - targetY ) < GameConfig.unitsPerSecond * 2 ) {
				engageTarget( player );
			}
		}
	}
	
	public void engageTarget( Car player ) {
		// Setting destroyed stops all further updates in onUpdate.
		destroyed = true;
		TileWorld.instance.removeFromCell( owner );
		// The counter is read before onGunDestroyed runs; at 5 or more, the sound plays and the
		// counter returns to 0.
		if( Car.destroyedGunCount >= 5 ) {
			GameData.getInstance().getAudio( 29 ).resume();
			Car.destroyedGunCount = 0;
		}
		GameConfig.onGunDestroyed();
		
		final Animation effectNode = GameData.getInstance().getNode( GameConfig.sparkAssetId ).copy();
		final SparkBurst targetEffect = new SparkBurst( effectNode, player );
		targetEffect.position.set( owner.position );
		TileWorld.instance.addDynamic( targetEffect );
	}
	
	@Override
	public void onPrepareDraw(RenderContext context) {}
}
