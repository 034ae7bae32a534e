/*
 * Maps the three known vertex attribute names to codes 0, 1 and 2, and any other name to -1.
 */
package unnamed;

public class AttributeMapper {
	
	public static byte attributeType(String name) {
		if(name.equals("vertexPosition")) {
			return 0;
		}
		else if(name.equals("vertexColor")) {
			return 1;
		}
		else if(name.equals("texPosition")) {
			return 2;
		}
		return -1;
	}

}
