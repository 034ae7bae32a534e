/*
 * Pairs a GPU resource with a shader, texture, offset matrix and priority, plus an enabled flag
 * that is false by default.
 */
package unnamed;

public class Renderable {
	public boolean enabled = false;
	public byte priority = 1;
	public GpuResource mesh;
	public ShaderPool shader;
	private Texture texture;
	private Matrix4 offset;

	public Renderable(byte priority)
	{
		this.priority = priority;
	}

	public Renderable(byte priority, GpuResource mesh, ShaderPool shader)
	{
		this.priority = priority;
		this.mesh = mesh;
		this.shader = shader;
	}

	public void setTexture(Texture texture)
	{
		// Choosing a texture also replaces the shader with the texture shader for its type, which
		// is null for types other than 0 and 1; call setShader afterwards to override it.
		this.texture = texture;
		setShader(ShaderPool.getTextureShader(texture));

	}

	public void setShader(ShaderPool shader) {
		this.shader = shader;

	}

	public void setOffset(Matrix4 offset) {
		this.offset = offset;

	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public Matrix4 getOffset() {
		return this.offset;
	}

	public GpuResource getMesh() {

		return mesh;
	}

	public ShaderPool getShader() {

		return shader;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getLayer() {
		return -1;
	}

}
