/*
 * Abstract three-axis reading that exposes X, Y and Z as floats.
 */
package unnamed;

public abstract class AxisReading {
	
	public abstract float getX();

	public abstract float getY();
	
	public abstract float getZ();
	

}
