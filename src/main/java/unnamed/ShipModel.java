/*
 * Holds a ship's two mesh ids, its scale and its corner and gun offsets, which keep their defaults
 * until readFrom overwrites them from a DataReader. loadModels and the create methods then fetch
 * meshes by those ids, so readFrom must run first.
 */
package unnamed;

public class ShipModel {
	public short hullModelId;
	public short wingModelId;
	public Mesh hullModel;
	public Mesh wingModel;
	
	public float scale = 0.75f;
	public Vector3f cornerBackLeft = new Vector3f( -14, 4, -19 );
	public Vector3f cornerBackRight = new Vector3f( 14, 4, -19 );
	public Vector3f cornerFrontLeft = new Vector3f( -14, 4, 18 );
	public Vector3f cornerFrontRight = new Vector3f( 14, 4, 18 );
	public Vector3f origin = new Vector3f( 0, 0, 0 );
	public Vector3f gunLeft = new Vector3f( -12, 13, 30 );
	public Vector3f gunRight = new Vector3f( 12, 13, 30 );
	public float rollLimit = 2.5450f;
	
	public void loadModels() {
		// These meshes get no shader assignment, unlike the ones from the create methods.
		hullModel = GameData.getInstance().getLabel( hullModelId );
		wingModel = GameData.getInstance().getLabel( wingModelId );
	}
	
	/**
	 * The read order is the data layout: two shorts, a float, then seven vectors. rollLimit is not
	 * read and keeps its default.
	 */
	public void readFrom(DataReader reader) {
		hullModelId = reader.readShort();
		wingModelId = reader.readShort();
		scale = reader.readFloat();
		reader.readVector( cornerBackLeft );
		reader.readVector( cornerBackRight );
		reader.readVector( cornerFrontLeft );
		reader.readVector( cornerFrontRight );
		reader.readVector( origin );
		reader.readVector( gunLeft );
		reader.readVector( gunRight );
	}


	/**
	 * Sets the shader on the mesh returned by getLabel before wrapping it in a node.
	 */
	public TransformedNode createBodyMesh() {
		final Mesh bodyMesh = GameData.getInstance().getLabel( hullModelId );
		bodyMesh.shader = ShaderPool.getTShader( bodyMesh.getTexture() );
		final TransformedNode bodyNode = new TransformedNode( bodyMesh );
		bodyNode.setFlag( 2048, true );
		return bodyNode;
	}
	
	/**
	 * Same steps as createBodyMesh for the wing mesh: ShaderPool.getTShader picks the shader from
	 * the mesh texture, and the node is flagged 2048.
	 */
	public TransformedNode createWingMesh() {
		final Mesh wingsMesh = GameData.getInstance().getLabel( wingModelId );
		wingsMesh.shader = ShaderPool.getTShader( wingsMesh.getTexture() );
		final TransformedNode wingsNode = new TransformedNode( wingsMesh );
		wingsNode.setFlag( 2048, true );
		return wingsNode;
	}
}
