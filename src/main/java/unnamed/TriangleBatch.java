package unnamed;

/**
 * Batch of filled, coloured triangles (nothing textured is drawn through it); a quad is two
 * triangles.
 */
public class TriangleBatch extends LineBatch {

	public TriangleBatch(RenderContext gl) {
		super(gl, (byte) 1);
	}

	public void addTriangle(float x1, float y1, float z1, float x2, float y2, float z2,
			float x3, float y3, float z3,
			float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2,
			float r3, float g3, float b3, float a3) {
		// Vertices are added in the order given, so the caller sets the winding.
		addVertex(x1, y1, z1, r1, g1, b1, a1);
		addVertex(x2, y2, z2, r2, g2, b2, a2);
		addVertex(x3, y3, z3, r3, g3, b3, a3);
	}

	@Override
	public void addQuad(float x1, float y1, float z1, float x2, float y2, float z2,
			float x3, float y3, float z3, float x4, float y4, float z4,
			float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2,
			float r3, float g3, float b3, float a3, float r4, float g4, float b4, float a4) {
		// The quad is split along the 1 to 3 diagonal into (1,2,3) and (3,4,1), so corners must go
		// in order around it. Each vertex keeps its own colour.
		addTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, r1, g1, b1, a1, r2, g2, b2, a2, r3, g3, b3, a3);
		addTriangle(x3, y3, z3, x4, y4, z4, x1, y1, z1, r3, g3, b3, a3, r4, g4, b4, a4, r1, g1, b1, a1);
	}
}
