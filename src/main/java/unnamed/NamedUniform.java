/*
 * Shader uniform whose GL location is looked up once, at construction, from index and name.
 */
package unnamed;

public class NamedUniform extends ShaderUniform
{
    public int index;
    public int location;

    public NamedUniform(String uniformName, int index)
    {
        super(uniformName);
        this.index = index;
        this.location = GraphicsContext.getGL().getUniformLocation(index, this.name);
    }
}
