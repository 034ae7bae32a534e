/*
 * Shows a looping glow attached to a car. While the car is within the player's 1000 range, it
 * follows the car's first part, offset by (0, 50, 70) in that part's local space, scaled to 0.3
 * and billboarded; within 500 it sets gearDownPending.
 */
package unnamed;

public class ThrusterGlow extends MeshObject {
	Car owner;
	
	public ThrusterGlow( final Animation particles, final Car source ) {
		super( particles );
		setFlag( 2048, true );
		particles.loop = true;
		owner = source;
	}
	
	@Override
	public void update( int dt ) { }

	@Override
	public void prepareDraw( final RenderContext renderBatch ) {
		
		if( ! RaceLevel.instance.isOutsidePlayerRange( owner.posX, 1000, 200 ) )
		{
			transform.setIdentity();
			TransformedNode obj = owner.parts[0];
			transform.set( obj.transform );
			transform.translateLocal( 0, 50, 70 );
			transform.scale( 0.3f );
			ViewTransform.applyTransform( TileWorld.instance.camera, this, transform );
			
			super.prepareDraw( renderBatch );
			
			if( ! RaceLevel.instance.isOutsidePlayerRange( owner.posX, 500, 200 ) ) {
				RaceLevel.instance.gearDownPending = true;
			}
		}
	}
}
