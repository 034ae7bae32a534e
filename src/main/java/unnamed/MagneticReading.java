package unnamed;

/**
 * Values are not set here; the array must be assigned before magnetic events arrive.
 */
public class MagneticReading extends SensorData {
	public float[] values ;
}
