/*
 * Color track that combines a key ColorTrack with a noise ColorTrack. valueAt returns base before
 * startTime. Past the key track's end it wraps the time when looping and clamps it otherwise. When
 * noisy is set, it adds per-channel random noise, sized by the noise track, to the key color.
 */
package unnamed;

public class NoiseColorTrack extends Track {

	public static RgbColor BLACK = new RgbColor(0, 0, 0);
	private RgbColor scratch = new RgbColor();
	public RgbColor base;

	public NoiseColorTrack(RgbColor baseColor){
		keyTrack = new ColorTrack();
		noiseTrack = new ColorTrack();
		this.base = baseColor;
		// The key track begins as one key at time 0 holding a copy of the base color.
		keyTrack.setConstant(new RgbColor(baseColor), 0);

	}

	public RgbColor valueAt(float t) {
		if (t < startTime) {
			return base;
		}
		if (t > keyTrack.endTime) {
			if (looping) {
				// For example, endTime 2 and t 5 wrap to 1.
				t = t % keyTrack.endTime;
			} else {
				t = keyTrack.endTime;
			}
		}
		if (noisy) {
			return addNoise((RgbColor) keyTrack.valueAt(t),
					(RgbColor) noiseTrack.valueAt(t));
		} else {
			return (RgbColor) keyTrack.valueAt(t);
		}

	}

	// Adds noise centred around zero to each channel of the base color.
	protected RgbColor addNoise(RgbColor base, RgbColor noise) {
		scratch.setR(base.getR() + random.next(noise.getR()) - noise.getR()
				* 0.5f);
		scratch.setG(base.getG() + random.next(noise.getG()) - noise.getG()
				* 0.5f);
		scratch.setB(base.getB() + random.next(noise.getB()) - noise.getB()
				* 0.5f);
		// The same scratch object is returned on every call, so a caller that keeps a result must
		// copy it before the next call.
		return scratch;
	}

}
