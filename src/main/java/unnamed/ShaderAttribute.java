/*
 * Named shader input whose type code comes from AttributeMapper, -1 for unknown names.
 */
package unnamed;

public abstract class ShaderAttribute {
	public String name;
	public byte type;
	
	public ShaderAttribute(String name) {
		this.name = name;
		this.type = AttributeMapper.attributeType(name);
	}

}
