/*
 * Named shader uniform whose type code comes from UniformNames, -1 when the name is unrecognized.
 */
package unnamed;

public abstract class ShaderUniform {
	public String name;
	public byte type;
	
	public ShaderUniform(String name) {
		this.name = name;
		this.type = UniformNames.uniformType(name);
	}

}
