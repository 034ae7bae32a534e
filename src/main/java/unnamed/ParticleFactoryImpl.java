package unnamed;

import android.app.Activity;

/**
 * The Android particle support; the particle engine needs nothing from the platform.
 */
public class ParticleFactoryImpl extends ParticleFactory {

	/**
	 * The activity is not kept; the particle support needs nothing from it.
	 */
	public ParticleFactoryImpl(Activity activity) {
	}
}
