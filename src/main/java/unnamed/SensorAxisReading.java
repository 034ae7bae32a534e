/*
 * Axis reading backed by an array of three floats that the sensor source fills. available records
 * whether the sensor listener was registered.
 */
package unnamed;

public class SensorAxisReading extends AxisReading{
	
	public boolean available=false;

	public float[] values=new float[3];
	
	@Override
	public float getX(){
		return values[0];
	}
	@Override
	public float getY(){
		return values[1];
	}
	@Override
	public float getZ(){
		return values[2];
	}
	public SensorAxisReading(boolean available){
		this.available=available;
	}

	


}
