/*
 * Builds a GL program from a config file. The constructor reads the vertexshader and
 * fragmentshader paths from pathName plus ".cfg", compiles both sources, attaches and links them,
 * and leaves the program current. It then resolves each configured uniform, and after that each
 * attribute, by name against the program. Any name whose location comes back as -1 is logged and
 * not added.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL20;

public class GlShaderProgram extends ShaderProgram {

    /**
     * Creates, sources and compiles one shader, then reads its compile status into the shared
     * buffer, where 0 means failure and the info log is printed.
     */
    int compileShader(int type, String code)
    {
    	int test = gl.createShader(type);
    	gl.setShaderSource(test, code); 
    	gl.compileShader(test);
    	buffer.clear();
		gl.getShaderiv(test, GL20.GL_COMPILE_STATUS, buffer);
    	System.out.println(buffer.get(0) +" "+0+" "+1);
    	if(buffer.get(0) == 0 )
		{
    		Logger.log("!!!! getShader error: "+gl.getShaderInfoLog(test));
    		// After a failure the shader is deleted and still returned, so build attaches it
    		// anyway.
    		gl.deleteShader(test);
		}
    	return test;
    }
    /**
     * Static, so every instance shares this single status slot and compiles must not overlap.
     */
    public static IntData buffer = GraphicsContext.newIntData(1);
    public GLInterface gl;
    public int program;
    /**
     * gl has to be assigned before build, because build and compileShader call it.
     */
    public GlShaderProgram(String pathName,GLInterface gl) {
    	super(pathName);
        this.gl = gl;
        Config c = new Config(pathName+".cfg");
        // Sources are loaded as raw bytes and decoded by new String(byte[]) with the platform
        // default charset.
        build(new String ( Assets.readBytes(c.getValue("vertexshader"))),new String ( Assets.readBytes(c.getValue("fragmentshader"))));
        String[] attribKeys = c.getValues("attribute");
        String[] attribs = c.getValues("uniform");
        // As the names stand, attribs holds the uniform names and attribKeys the attribute names;
        // uniforms are resolved first.
        for(int i = 0; i < attribs.length; i++)
        {
        	NamedUniform attrib = new NamedUniform(attribs[i], program);
        	if(attrib.location != -1)
        		addUniform(attrib);
        	else
        		Logger.log("add uniform error:"+attrib.name+ " "+attrib.location);
        }
        for(int i = 0; i < attribKeys.length; i++)
        {
        	ShaderAttribute2 attrib = new ShaderAttribute2(attribKeys[i], program);
        	if(attrib.attribLoc != -1)
        		addAttribute(attrib);
        	else
        		Logger.log("add attribute error:"+attrib.name+ " "+attrib.attribLoc); 
        }
    }
    public void build(String vertexShader, String fragmentShader)
    {
    	// The program exists before either shader is compiled, so both shaders can be attached to
    	// it right after.
    	program = gl.createProgram();
    	int vShader = compileShader(GL20.GL_VERTEX_SHADER, vertexShader);
    	int fShader = compileShader(GL20.GL_FRAGMENT_SHADER, fragmentShader);
    	gl.attachShader(program, vShader);
    	
    	gl.attachShader(program, fShader);
    	gl.linkProgram(program);
    	// Leaves the newly linked program current when the method returns.
    	gl.useProgram(program);
    }
}
