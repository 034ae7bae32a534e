package unnamed;

/**
 * Batch of coloured lines. Vertices are transformed by the current matrix, queued in a
 * ColoredVertexBuffer and drawn with the PositionColor shader in one call on flush.
 */
public class LineBatch extends Renderer {
	RenderContext gl;
	QuadBuffer buffer;
	Mesh mesh;
	/**
	 * Shared by every LineBatch. addVertex overwrites it on each call.
	 */
	static Vector3f scratch = new Vector3f();

	public LineBatch(RenderContext gl) {
		this(gl, (byte) 0);
	}

	/**
	 * Priority 0 draws GL lines and 1 triangles (GlRenderContext.drawShape).
	 */
	LineBatch(RenderContext gl, byte priority) {
		this.gl = gl;
		// usage 0 uploads the vertices as stream data each time the batch is drawn
		buffer = QuadBuffer.obtain((byte) 0);
		buffer.setCount(1000);
		mesh = new Mesh(priority, buffer, ShaderPool.getPositionColorShader());
		// Identity offset, because addVertex already applies the current matrix on the CPU.
		mesh.setOffset(new Matrix4());
	}

	@Override
	public void flush() {
		// An empty batch issues no draw call.
		if (buffer.getCount() == 0) return;
		gl.drawShape(mesh);
		// Cleared after drawing, so the next flush draws only the lines added since.
		buffer.clear();
	}

	void addVertex(float x, float y, float z, float r, float g, float b, float a) {
		scratch.set(x, y, z);
		// Uses the matrix current at add time. Changing the matrix later does not move queued
		// vertices.
		gl.getMatrix().transform(scratch);
		// The buffer takes alpha before red, green and blue, unlike this method's own order.
		buffer.addVertex(scratch.x, scratch.y, scratch.z, a, r, g, b);
	}

	public void addLine(float x1, float y1, float z1, float x2, float y2, float z2,
			float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2) {
		addVertex(x1, y1, z1, r1, g1, b1, a1);
		addVertex(x2, y2, z2, r2, g2, b2, a2);
	}

	/**
	 * Outlines the quad: four lines through the corners in order.
	 */
	public void addQuad(float x1, float y1, float z1, float x2, float y2, float z2,
			float x3, float y3, float z3, float x4, float y4, float z4,
			float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2,
			float r3, float g3, float b3, float a3, float r4, float g4, float b4, float a4) {
		// Each corner is sent twice, so a quad adds eight vertices.
		addLine(x1, y1, z1, x2, y2, z2, r1, g1, b1, a1, r2, g2, b2, a2);
		addLine(x2, y2, z2, x3, y3, z3, r2, g2, b2, a2, r3, g3, b3, a3);
		addLine(x3, y3, z3, x4, y4, z4, r3, g3, b3, a3, r4, g4, b4, a4);
		addLine(x4, y4, z4, x1, y1, z1, r4, g4, b4, a4, r1, g1, b1, a1);
	}
}
