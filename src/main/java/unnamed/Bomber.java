/*
 * Controls a track hazard. The constructor locates the owner on the left track path, stores the
 * distance along it as targetX and the segment's distance as targetY, and adds two looping plumes
 * there. Each update spins the owner and sets flag 4 by player range, then fires on the first car
 * inside a box around that spot.
 */
package unnamed;

public class Bomber extends ObjectController {
	public TrackPath groundSegment;
	public float targetY, targetX;
	boolean initialized = false;
	LeftPlume plumeLeft;
	RightPlume plumeRight;
	
	public Bomber( SceneObject positionObj ) {
		super( positionObj );
		if( ! initialized ) {
			groundSegment = RaceLevel.instance.track.getLeftTrack();
			TrackSegment seg = groundSegment.locate( positionObj.getPositionX(), positionObj.getPositionZ() );
			targetY = seg.distance;
			targetX = groundSegment.distanceAlong( seg.segmentIndex, positionObj.getPositionX(), positionObj.getPositionZ() );
			plumeLeft = new LeftPlume( RaceLevel.instance.hornEffect, targetX );
			plumeLeft.position.set( positionObj.position );
			// Both plumes sit 2 units above the located track point's height, not at the owner's
			// height.
			plumeLeft.position.y = groundSegment.points[ seg.segmentIndex ].y + 2;
			TileWorld.instance.addDynamic( plumeLeft );
			plumeRight = new RightPlume( RaceLevel.instance.brakeEffect, targetX );
			plumeRight.position.set( positionObj.position );
			plumeRight.position.y = groundSegment.points[ seg.segmentIndex ].y + 2;
			TileWorld.instance.addDynamic( plumeRight );
			initialized = true;
		}
	}
	
	@Override
	public void onUpdate( int dt ) {
		if( ! RaceLevel.instance.isOutsidePlayerRange( targetX, 2500, 200 ) ) {
			owner.setRotation( owner.getRotation() + 10 );
			owner.setFlag( 4, false );
		} else {
			owner.setFlag( 4, true );
		}
		
		for( final Car car : RaceLevel.instance.cars ) {
			// For example, with unitsPerSecond at 10, a car triggers when posX is within 30 of
			// targetX and posZ * 10 is within 15 of targetY.
			if( MathUtil.abs( car.posX - targetX ) < 3.0f * GameConfig.unitsPerSecond &&
					MathUtil.abs( car.posZ * GameConfig.unitsPerSecond - targetY ) < 1.5f * GameConfig.unitsPerSecond ) {
				final HomingMissile missile = new HomingMissile( targetX, targetY );
				missile.setPosition( owner.position );
				missile.setTarget( car );
				// The missile flies at the car's height, not at the bomber's height.
				missile.position.y = car.position.y;
				TileWorld.instance.addDynamic( missile );
				// After firing, the bomber and both plumes go to addTransient, the plumes are
				// disposed, and a SparkBurst follows the hit car; break limits this to one car per
				// update.
				TileWorld.instance.addTransient( owner );
				if( ! car.computerDriven ) {
					GameData.getInstance().getAudio( 26 ).resume();
					GameData.getInstance().getAudio( 22 ).resume();
				}
				
				TileWorld.instance.addTransient( plumeLeft );
				TileWorld.instance.addTransient( plumeRight );
				plumeLeft.dispose();
				plumeRight.dispose();
				
				final SparkBurst targetEffect = new SparkBurst( GameData.getInstance().getNode( GameConfig.sparkAssetId ).copy(), car );
				targetEffect.position.set( owner.position );
				TileWorld.instance.addDynamic( targetEffect );
				
				break;
			}
		}
	}

	@Override
	public void onPrepareDraw(RenderContext context) {}
}
