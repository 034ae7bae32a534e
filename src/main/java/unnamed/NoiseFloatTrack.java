package unnamed;

/**
 * Float version of the noise track; it starts with a constant base value at time 0.
 */
public class NoiseFloatTrack extends Track{
	
	public float base=0;
	public FloatValue scratch=new FloatValue();
	
	public NoiseFloatTrack(float base){
		baseTrack=new FloatTrack();
		noiseTrack=new FloatTrack();
		this.base=base;
		baseTrack.setConstant(new FloatValue(base), 0);

	}
	
	public float valueAt(float t){
		if (t<startTime){
			return base;
		}
		
		if (t>baseTrack.endTime){
			if (loop){
				// If endTime is 0, the float remainder is NaN.
				t=t % baseTrack.endTime;
			}else{
				t=baseTrack.endTime;
			}
		}
		
		if (useNoise){
			return addNoise((FloatValue)baseTrack.valueAt(t), (FloatValue)noiseTrack.valueAt(t)).value;
		}else{
			return ((FloatValue)baseTrack.valueAt(t)).value;
			 
		}
	}
	
	// Adds noise centred around zero to the base value.
	protected FloatValue addNoise(FloatValue base, FloatValue noise){
		// The noise is centred on the base value by subtracting half of the amplitude.
		scratch.value=base.value+ noiseGenerator.random(noise.value)-(noise.value*0.5f);
		return scratch;
	}

}
