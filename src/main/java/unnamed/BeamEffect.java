/*
 * Draws a particle animation that rides on a TrackMissile. While the missile is within the
 * player's 1000 range, it copies the missile's transform, lifts it 20 in local z and turns it, and
 * within 500 it sets RaceLevel's nitroPending.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class BeamEffect extends MeshObject {
	TrackMissile source;
	
	public BeamEffect( final Animation particles, final TrackMissile source2 ) {
		super( particles );
		setFlag( 2048, true );
		source = source2;
	}
	
	@Override
	public void update( int dt ) { }

	@Override
	public void prepareDraw( final RenderContext renderBatch ) {
		
		if( ! RaceLevel.instance.isOutsidePlayerRange( source.posX, 1000, 200 ) )
		{
			transform.setIdentity();
			transform.set( source.transform );
			transform.translateLocal( 0, 0, 20 );
			transform.rotateZ( -MathUtils.HALF_PI ); // rotate -90 degrees
			Camera2 camera = TileWorld.instance.camera;
			// The camera's right and up vectors are mapped through this transform into the mesh's
			// axes, then normalized to unit length.
			transform.transform( camera.right, mesh.rightAxis );
			transform.transform( camera.up, mesh.upAxis );
			mesh.rightAxis.normalize();
			mesh.upAxis.normalize();
			
			super.prepareDraw( renderBatch );
			
			if( ! RaceLevel.instance.isOutsidePlayerRange( source.posX, 500, 200 ) ) {
				RaceLevel.instance.nitroPending = true;
			}
		}
	}
}
