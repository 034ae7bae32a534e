/*
 * Shows a one-shot particle effect at its own position, turned toward the camera. Each update
 * advances the animation by a fixed 0.033333335 step, ignoring dt, and removes the effect once it
 * stops playing.
 */
package unnamed;

public class Explosion extends MeshObject {
	Car owner;
	
	public Explosion( final Animation particles, final Car source ) {
		super( particles );
		setFlag( 2048, true );
		particles.loop = false;
		owner = source;
	}
	
	@Override
	public void update( int dt ) {
		mesh.update( 0.033333335f );
		if( ! mesh.playing ) {
			// remove once the animation has finished
			TileWorld.instance.addTransient( this );
			dispose();
		}
	}
	
	@Override
	public void prepareDraw( final RenderContext renderBatch ) {
		transform.setIdentity();
		transform.translate( position.getX(), position.getY(), position.getZ() );
		ViewTransform.applyTransform( TileWorld.instance.camera, this, transform );
		
		super.prepareDraw( renderBatch );
	}
}
