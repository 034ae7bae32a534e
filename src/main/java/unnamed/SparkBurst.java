/*
 * Shows a one-shot particle effect that follows its owner car, drawn 30 units above it at half
 * scale and billboarded. Each update advances it by a fixed step and removes it when playback
 * stops.
 */
package unnamed;

public class SparkBurst extends MeshObject {
	Car owner;
	
	public SparkBurst( final Animation particles, final Car source ) {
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
		// The node's own position is not used for drawing.
		transform.translate( owner.position.getX(), owner.position.getY() + 30, owner.position.getZ() );
		transform.scale( 0.5f );
		ViewTransform.applyTransform( TileWorld.instance.camera, this, transform );
		
		super.prepareDraw( renderBatch );
	}
}
