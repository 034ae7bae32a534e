/*
 * Shows a looping particle effect at its position, turned 90 degrees about Z. It draws only while
 * spawnTime, the track distance Bomber and LightBomber pass in, is within the player's 1000 range,
 * and within 500 it sets hornPending.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class LeftPlume extends MeshObject {
	public float spawnTime;
	
	public LeftPlume( final Animation particles, final float posn ) {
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
			transform.rotateZ( MathUtils.HALF_PI ); // rotate 90 degrees
			
			super.prepareDraw( renderBatch );
			
			if( ! RaceLevel.instance.isOutsidePlayerRange( spawnTime, 500, 200 ) ) {
				RaceLevel.instance.hornPending = true;
			}
		}
	}
}
