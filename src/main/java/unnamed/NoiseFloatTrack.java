/*
 * Float track that combines a key FloatTrack with a noise FloatTrack. It returns base before
 * startTime, and past the key track's end it wraps the time when looping and clamps it otherwise.
 * When noisy is set, it adds random noise sized by the noise track.
 */
package unnamed;

public class NoiseFloatTrack extends Track{
	
	public float base=0;
	public FloatValue scratch=new FloatValue();
	
	public NoiseFloatTrack(float base){
		keyTrack=new FloatTrack();
		noiseTrack=new FloatTrack();
		this.base=base;
		keyTrack.setConstant(new FloatValue(base), 0);

	}
	
	public float valueAt(float t){
		if (t<startTime){
			return base;
		}
		
		if (t>keyTrack.endTime){
			if (looping){
				// For example, endTime 4 and t 9 wrap to 1.
				t=t % keyTrack.endTime;
			}else{
				t=keyTrack.endTime;
			}
		}
		
		if (noisy){
			return addNoise((FloatValue)keyTrack.valueAt(t), (FloatValue)noiseTrack.valueAt(t)).value;
		}else{
			return ((FloatValue)keyTrack.valueAt(t)).value;
			 
		}
	}
	
	// Adds noise centred around zero to the base value.
	protected FloatValue addNoise(FloatValue base, FloatValue noise){
		// Writes into the shared scratch object; valueAt reads only its float.
		scratch.value=base.value+ random.next(noise.value)-(noise.value*0.5f);
		return scratch;
	}

}
