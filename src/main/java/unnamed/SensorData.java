package unnamed;

/**
 * Base of the sensor readings kept as raw value arrays.
 */
public abstract class SensorData {
}
