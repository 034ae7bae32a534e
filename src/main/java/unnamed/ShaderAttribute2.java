package unnamed;

public class ShaderAttribute2 extends ShaderAttribute {
	public int attribLoc;
	public int program;

	public ShaderAttribute2(String name,int s) {
		super(name);
		this.program = s;
		// Resolved once, when constructed; a -1 location makes GlShaderProgram skip the attribute.
		attribLoc = GraphicsContext.getGL().getAttribLocation(program,this.name);
	}
}
