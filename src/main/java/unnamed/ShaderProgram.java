/*
 * Base for shader programs created by name through the engine factory. Uniform and attribute
 * descriptors are appended to public vectors in the order they are added.
 */
package unnamed;

import java.util.Vector;

public abstract class ShaderProgram {
	
	public Vector uniforms = new Vector();
	public Vector attributes = new Vector();
	public String name;
	private Vector cache = new Vector();
	
	public ShaderProgram(String name) {
		this.name = name;
	}
	
	public static ShaderProgram load(String name) {
    	return Engine.getInstance().createShaderProgram(name);
    }
	
	public void addAttribute(ShaderAttribute a) {
		attributes.add(a);
	}
	
	public void addUniform(ShaderUniform u) {
		uniforms.add(u);
	}

}
