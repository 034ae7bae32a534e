/*
 * Holds shared uniform values that renderers write and read, and maps the four known uniform names
 * to codes 0 to 3 and any other name to -1.
 */
package unnamed;

public class UniformNames {
	
	public static Matrix4 worldViewProjection = new Matrix4();
	public static Matrix4 viewProjection = new Matrix4();
	public static int lastColor = 0xffff0000;
	public static Vector4f texOffset = new Vector4f(0,0,1,1);
	
	public static byte uniformType(String name) {
		if(name.equals("WorldViewProjectionMatrix")) {
			return 0;
		}
		else if(name.equals("ProjectionMatrix")) {
			return 1;
		}
		else if(name.equals("Color")) {
			return 2;
		}
		else if(name.equals("TexOffset")) {
			return 3;
		}
		return -1;
	}

}
