package unnamed;

/**
 * Process-wide access to one sensor source and its reading.
 */
public abstract  class SensorSource {

	private static SensorSource instance;
	private static AxisReading reading;

	public SensorSource(){
	
	}
	public abstract AxisReading createReading();

	/**
	 * Stops (paused) or starts again the readings of a created reading.
	 */
	protected abstract void pause(boolean paused);
	
	
	/**
	 * The reading is created once and cached. This returns null while no source is available, and
	 * tries again on the next call.
	 */
	public static AxisReading getReading(){
		if (reading==null){
			if (obtainSource()!=null){
				reading=obtainSource().createReading();				
			}


		}
		return reading;
	}
	
	
	/**
	 * The activity's onPause stops the readings, and its onResume starts them again.
	 */
	public static void setPaused(boolean paused){
		if (reading!=null){
			instance.pause(paused);
		}
	}

	private static SensorSource obtainSource(){
	    if(instance==null){
	        instance = Engine.instance.getSensorSource();
	    }
		return instance;
	}
}
