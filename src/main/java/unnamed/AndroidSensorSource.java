/*
 * Feeds accelerometer values from the Android SensorManager into a SensorAxisReading.
 * createReading takes the first listed accelerometer, registers this object as its listener at
 * game delay, and returns a reading whose available flag records whether that registration
 * succeeded. onSensorChanged then copies each event's values into the reading's array. pause
 * unregisters the listener and registers it again for the stored sensor, so resuming only has an
 * effect after createReading found an accelerometer.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AndroidSensorSource extends SensorSource implements SensorEventListener{
    private SensorManager sensorManager;

	public AndroidSensorSource(Activity activity){
		sensorManager=(SensorManager)activity.getSystemService(Activity.SENSOR_SERVICE);
	
	}
	SensorAxisReading accelReading;
	MagneticReading magReading;
	Sensor sensor;
	@Override
	public AxisReading createReading(){
		boolean available=false;
		// With no accelerometer the sensor stays null and the reading is returned with available
		// false.
		if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size()!=0){
	        sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			available=sensorManager.registerListener(this, 
	                sensor, 
	                SensorManager.SENSOR_DELAY_GAME);
		}
		accelReading= new SensorAxisReading(available);

		return accelReading;
	}

	@Override
	protected void pause(boolean paused){
		if (paused){
			sensorManager.unregisterListener(this);
		}else if (sensor!=null){
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
	    // Events that arrive before createReading has stored a reading are dropped.
	    if (accelReading==null||accelReading.values==null) return;
	    if (event.sensor.getType()==Sensor.TYPE_ACCELEROMETER){
	        // Copies only as many values as the reading's array holds, which is three for a
	        // SensorAxisReading.
	        System.arraycopy(event.values, 0, accelReading.values, 0, accelReading.values.length);
	    }
	    if (event.sensor.getType()==Sensor.TYPE_MAGNETIC_FIELD){
	        System.arraycopy(event.values, 0, magReading.values, 0, magReading.values.length);
	    }
		
	}

	

}
