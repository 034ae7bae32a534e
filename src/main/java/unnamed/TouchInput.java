package unnamed;

import android.view.MotionEvent;

/**
 * Turns the view's touch events into pointer events for Collision.
 */
public abstract class TouchInput {

	/** Called on the UI thread with each touch event the view receives. */
	public abstract void onTouch(MotionEvent event);
}
