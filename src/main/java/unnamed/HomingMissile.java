/*
 * A missile node that stays at its start point. Each update sets flag 4 by distance from the
 * player and checks every car against a box around startX and startY. The first non-target car
 * inside gets hitByMissile and an Explosion 20 units higher, and the missile goes to addTransient.
 */
package unnamed;

public class HomingMissile extends TransformedNode {

	public Car target;
	public float startX, startY;
	public Explosion hitEffect;
	
	public HomingMissile( float x, float y ) {
		super( GameData.getInstance().getLabel( GameConfig.missileMeshId ) );
		startX = x; startY = y;
		kind = 7;
	}
	
	public void setTarget( Car car ) {
		target = car;
	}

	public void setPosition(Vector3f vec) {
		setPosition(vec.x, vec.y, vec.z);
	}

	@Override
	public void update( int dt ) {
		if( ! RaceLevel.instance.isOutsidePlayerRange( startX, 2500, 200 ) )
			setFlag( 4, false );
		else
			setFlag( 4, true );
		
		System.out.println( startX );
		
		final Car[] cars = RaceLevel.instance.cars;
		for( int i=0; i<cars.length; i++ ) {
			final Car car = cars[i];
			if( car != target &&
					MathUtil.abs( car.posX - startX ) < GameConfig.unitsPerSecond * 3 &&
					MathUtil.abs( car.posZ * GameConfig.unitsPerSecond - startY ) < GameConfig.unitsPerSecond * 2 ) {
				
				car.hitByMissile();
				TileWorld.instance.addTransient( this );
				
				if( ! car.computerDriven )
					GameData.getInstance().getAudio( 30 ).resume();
				
				// create hit effect
				hitEffect = new Explosion( GameData.getInstance().getNode( GameConfig.explosionAssetId ).copy(), car );
				hitEffect.position.set( position );
				hitEffect.position.y += 20;
				TileWorld.instance.addDynamic( hitEffect );
				break;
			}
			else if( target == car ) {
				// Only a target car 3 * unitsPerSecond or more past startX is dropped; after that,
				// it is no longer excluded from the hit test.
				if( car.posX - startX >= GameConfig.unitsPerSecond * 3 )
					target = null;
			}
		}
	}
}
