package unnamed;

import android.view.MotionEvent;

import cn.eden.GameAppBase;

/**
 * Touch input for devices without multi-touch events: one pointer, id 0.
 */
public class SingleTouchInput extends TouchInput {

	public SingleTouchInput(GameAppBase app) {
	}

	@Override
	public void onTouch(MotionEvent event) {
		int action = event.getAction();
		// A cancelled gesture is sent as a release, so Collision never keeps the pointer pressed.
		if (action == MotionEvent.ACTION_CANCEL) {
			action = MotionEvent.ACTION_UP;
		}
		// Any other action is dropped, and the pointer id is always 0.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			Collision.post(action, 0, event.getX(), event.getY());
		}
	}
}
