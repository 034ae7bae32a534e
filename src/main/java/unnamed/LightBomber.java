/*
 * Sets up like Bomber: it locates its owner on the left track to get targetX along the track and
 * targetY across it, and adds two plumes there. Each update spins the owner and sets flag 4 by
 * player range. The first car inside the trigger box then takes one point of damage instead of a
 * missile, and the bomber and plumes are handed to addTransient.
 */
package unnamed;

public class LightBomber extends ObjectController {
	public TrackPath groundSegment;
	public float targetY, targetX;
	boolean initialized = false;
	LeftPlume plumeLeft;
	RightPlume plumeRight;
	
	public LightBomber( SceneObject positionObj ) {
		super( positionObj );
		if( ! initialized ) {
			groundSegment = RaceLevel.instance.track.getLeftTrack();
			TrackSegment seg = groundSegment.locate( positionObj.getPositionX(), positionObj.getPositionZ() );
			targetY = seg.distance;
			targetX = groundSegment.distanceAlong( seg.segmentIndex, positionObj.getPositionX(), positionObj.getPositionZ() );
			plumeLeft = new LeftPlume( RaceLevel.instance.hornEffect, targetX );
			plumeLeft.position.set( positionObj.position );
			// The plumes sit 2 units above the height of the located track point.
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
			// posZ is scaled by unitsPerSecond before it is compared with targetY; posX is
			// compared as is.
			if( MathUtil.abs( car.posX - targetX ) < 3.0f * GameConfig.unitsPerSecond &&
					MathUtil.abs( car.posZ * GameConfig.unitsPerSecond - targetY ) < GameConfig.unitsPerSecond * 1.5f ) {
				car.damage++;
				TileWorld.instance.addTransient( owner );
				if( ! car.computerDriven )
					GameData.getInstance().getAudio( 26 ).resume();
				
				TileWorld.instance.addTransient( plumeLeft );
				TileWorld.instance.addTransient( plumeRight );
				plumeLeft.dispose();
				plumeRight.dispose();
				
				break;
			}
		}
	}
	
	@Override
	public void onPrepareDraw(RenderContext context) {}
}
