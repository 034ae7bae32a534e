package unnamed;

public class HomingMissile extends TransformedNode {

	public RaceCar target;
	public float startX, startY;
	public Explosion hitEffect;
	
	public HomingMissile( float x, float y ) {
		super( GameData.getInstance().getLabel( GameConfig.missileModelId ) );
		startX = x; startY = y;
		kind = 7;
	}
	
	public void setTarget( RaceCar car ) {
		target = car;
	}

	public void setPosition(Vector3f vec) {
		setPosition(vec.x, vec.y, vec.z);
	}

	@Override
	public void attachToLayer( int grid ) {
		// Flag 4 is cleared while startX is outside the player range and set while inside it.
		if( ! RaceLevel.instance.isInPlayerRange( startX, 2500, 200 ) )
			setFlag( 4, false );
		else
			setFlag( 4, true );
		
		System.out.println( startX );
		
		final RaceCar[] cars = RaceLevel.instance.cars;
		for( int i=0; i<cars.length; i++ ) {
			final RaceCar car = cars[i];
			// The first non-target car within 3 track units along and 2 across is hit. The break
			// allows one hit per call.
			if( car != target &&
					MathUtil.abs( car.trackDistance - startX ) < GameConfig.trackUnit * 3 &&
					MathUtil.abs( car.lane * GameConfig.trackUnit - startY ) < GameConfig.trackUnit * 2 ) {
				
				car.hitByMissile();
				TileWorld.instance.addTransient( this );
				
				if( ! car.isAi )
					GameData.getInstance().getAudio( 30 ).resume();
				
				// create hit effect
				hitEffect = new Explosion( GameData.getInstance().getNode( GameConfig.explosionEffectId ).copy(), car );
				hitEffect.position.set( position );
				hitEffect.position.y += 20;
				TileWorld.instance.addDynamic( hitEffect );
				break;
			}
			else if( target == car ) {
				if( car.trackDistance - startX >= GameConfig.trackUnit * 3 )
					target = null;
			}
		}
	}
}
