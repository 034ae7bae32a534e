/*
 * Batches textured, colored quads into one float array and draws them as a single mesh. Each add
 * call transforms the corners by the render context's current matrix on the CPU. The array is
 * flushed when full, when bindTexture switches to an unrelated texture, and whenever the caller
 * flushes. The four static scratch vectors are shared by all batches.
 */
package unnamed;

public class SpriteBatch extends Renderer {
	 public RenderContext gl;
	 private FloatBuffer2 vertexBuffer;
	private float[] vertices;
	private int count = 0;
	Mesh mesh;
	public static Vector3f scratchA = new Vector3f();
	public static Vector3f scratchB = new Vector3f();
	public static Vector3f scratchC = new Vector3f();
	public static Vector3f scratchD = new Vector3f();

	public SpriteBatch(RenderContext gl){
		this.gl = gl;
		vertexBuffer = FloatBuffer2.obtain(1000);
		// 24 floats per quad: 4 vertices of position, color and uv
		vertices = new float[24000];
		mesh = new Mesh((byte) 1, vertexBuffer, null);
		// Vertices arrive already transformed, so the mesh keeps a new default offset matrix.
		mesh.setOffset(new Matrix4());
		
	}

	@Override
	public void flush() {
		// Nothing is drawn for an empty batch. The length written is a float count, not a quad
		// count: 3 quads send 72 floats.
		if(count==0)return;
		vertexBuffer.write(vertices, 0, count);
		gl.drawShape(mesh);
		count = 0;
	}

	public void addQuad(float x0,float y0,float z0, float u0, float v0,
			float x1,float y1,float z1, float u1, float v1,
			float x2,float y2,float z2, float u2, float v2, 
			float x3,float y3,float z3, float u3, float v3,
			float color) {
		// The check runs before writing 24 floats, so the array length must stay a multiple of 24
		// for count to reach it exactly.
		if(count == vertices.length) flush();
		
		// The current matrix is read for each quad, so a matrix change between calls affects later
		// quads without needing a flush.
		Matrix4 matrix = gl.getMatrix();
		
		scratchA.set(x0, y0, z0);
		matrix.transform(scratchA);
		
		scratchB.set(x1, y1, z1);
		matrix.transform(scratchB);
		
		scratchC.set(x2, y2, z2);
		matrix.transform(scratchC);
		
		scratchD.set(x3, y3, z3);
		matrix.transform(scratchD);
		
		vertices[count++] = scratchA.x;
		vertices[count++] = scratchA.y;
		vertices[count++] = scratchA.z;
		vertices[count++] = color;
		vertices[count++] = u0;
		vertices[count++] = v0;
		vertices[count++] = scratchB.x;
		vertices[count++] = scratchB.y;
		vertices[count++] = scratchB.z;
		vertices[count++] = color;
		vertices[count++] = u1;
		vertices[count++] = v1;
		
		vertices[count++] = scratchC.x;
		vertices[count++] = scratchC.y;
		vertices[count++] = scratchC.z;
		vertices[count++] = color;
		vertices[count++] = u2;
		vertices[count++] = v2;
		vertices[count++] = scratchD.x;
		vertices[count++] = scratchD.y;
		vertices[count++] = scratchD.z;
		vertices[count++] = color;
		vertices[count++] = u3;
		vertices[count++] = v3;
	}

	public void bindTexture(Texture textureRegion) {
		
		if(mesh.getTexture() == null){
		//first time to bind texture,don't need to flush
		mesh.setTexture(textureRegion);
		}else if(mesh.getTexture()!=textureRegion){
			// Regions cut from one source texture share a batch; a null source never matches, so
			// it always flushes.
			if(textureRegion.getSourceTexture() == mesh.getTexture().getSourceTexture() && textureRegion.getSourceTexture() != null){
				//same texture,don't need flush
			}else{
				//different texture need to flush
				flush();
			}
		}
		// Both branches end here, replacing the shader chosen by setTexture with the color-texture
		// shader for the region's type.
		mesh.setTexture(textureRegion);
		mesh.setShader(ShaderPool.getColorTextureShader(textureRegion));
	}

	public void addTexQuad(Texture textureRegion, float x0, float z0,
			float u0, float v0, float x1, float z1, float u1, float v1,
			float x2, float z2, float u2, float v2, float x3, float z3,
			float u3, float v3, float color) {
		// Binding comes first, so a texture change can flush before the full-array check runs.
		bindTexture(textureRegion);
		if(count == vertices.length) flush();
		
		Matrix4 matrix = gl.getMatrix();
		
		// Corners lie on the y=0 plane, and the stored y is forced to 0 whatever the matrix
		// produced.
		scratchA.set(x0, 0, z0);
		matrix.transform(scratchA);
		
		scratchB.set(x1, 0, z1);
		matrix.transform(scratchB);
		
		scratchC.set(x2, 0, z2);
		matrix.transform(scratchC);
		
		scratchD.set(x3, 0, z3);
		matrix.transform(scratchD);
		
		vertices[count++] = scratchA.x;
		vertices[count++] = 0;
		vertices[count++] = scratchA.z;
		vertices[count++] = color;
		vertices[count++] = u0;
		vertices[count++] = v0;
		// Corners are written in the order 0, 3, 2, 1, the reverse of the winding used by addQuad.
		vertices[count++] = scratchD.x;
		vertices[count++] = 0;
		vertices[count++] = scratchD.z;
		vertices[count++] = color;
		vertices[count++] = u3;
		vertices[count++] = v3;
		
		vertices[count++] = scratchC.x;
		vertices[count++] = 0;
		vertices[count++] = scratchC.z;
		vertices[count++] = color;
		vertices[count++] = u2;
		vertices[count++] = v2;
		vertices[count++] = scratchB.x;
		vertices[count++] = 0;
		vertices[count++] = scratchB.z;
		vertices[count++] = color;
		vertices[count++] = u1;
		vertices[count++] = v1;
	}

	public void setEnabled(boolean enabled) {
		mesh.enabled = enabled;
	}

	
}
