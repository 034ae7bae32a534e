package unnamed;

public class LightBomber extends ObjectController {
	public TrackPath groundSegment;
	public float targetY, targetX;
	boolean initialized = false;
	LeftPlume plumeLeft;
	RightPlume plumeRight;
	
	/**
	 * initialized is always false in a new instance, so this block runs in every constructor.
	 */
	public LightBomber( SceneObject positionObj ) {
		super( positionObj );
		if( ! initialized ) {
			groundSegment = RaceLevel.instance.track.getPath();
			TrackSegment seg = groundSegment.locate( positionObj.getPositionX(), positionObj.getPositionZ() );
			targetY = seg.distance;
			targetX = groundSegment.distanceAlong( seg.segment, positionObj.getPositionX(), positionObj.getPositionZ() );
			plumeLeft = new LeftPlume( RaceLevel.instance.hornEffect, targetX );
			plumeLeft.position.set( positionObj.position );
			plumeLeft.position.y = groundSegment.points[ seg.segment ].y + 2;
			TileWorld.instance.addDynamic( plumeLeft );
			plumeRight = new RightPlume( RaceLevel.instance.brakeEffect, targetX );
			plumeRight.position.set( positionObj.position );
			plumeRight.position.y = groundSegment.points[ seg.segment ].y + 2;
			TileWorld.instance.addDynamic( plumeRight );
			initialized = true;
		}
	}
	
	@Override
	public void onAttach( int grid ) {
		// Out of range, the owner keeps turning by 10 and flag 4 is cleared.
		if( ! RaceLevel.instance.isInPlayerRange( targetX, 2500, 200 ) ) {
			owner.setRotation( owner.getRotation() + 10 );
			owner.setFlag( 4, false );
		} else {
			owner.setFlag( 4, true );
		}
		
		for( final RaceCar car : RaceLevel.instance.cars ) {
			if( MathUtil.abs( car.trackDistance - targetX ) < 3.0f * GameConfig.trackUnit &&
					MathUtil.abs( car.lane * GameConfig.trackUnit - targetY ) < GameConfig.trackUnit * 1.5f ) {
				// Only the first car in range takes one point of damage. Unlike Bomber, no missile
				// or hit effect is created.
				car.damage++;
				TileWorld.instance.addTransient( owner );
				if( ! car.isAi )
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
