/*
 * Looping particle effect like LeftPlume, but billboarded toward the camera with ViewTransform
 * instead of a fixed rotation. It draws only while spawnTime is within the player's 1000 range,
 * and within 500 it sets brakePending.
 */
package unnamed;

public class RightPlume extends MeshObject {
	public float spawnTime;
	
	public RightPlume( final Animation particles, final float posn ) {
		super( particles );
		setFlag( 2048, true );
		particles.loop = true;
		spawnTime = posn;
	}
	
	@Override
	public void update( int dt ) { }

	@Override
	public void prepareDraw( final RenderContext renderBatch ) {
		
		if( ! RaceLevel.instance.isOutsidePlayerRange( spawnTime, 1000, 200 ) )
		{
			transform.setIdentity();
			
			transform.translate( position.getX(), position.getY(), position.getZ() );
			ViewTransform.applyTransform( TileWorld.instance.camera, this, transform );
			
			super.prepareDraw( renderBatch );
			
			if( ! RaceLevel.instance.isOutsidePlayerRange( spawnTime, 500, 200 ) ) {
				RaceLevel.instance.brakePending = true;
			}
		}
	}

}
