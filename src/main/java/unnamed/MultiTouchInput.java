package unnamed;

import android.view.MotionEvent;

/**
 * Touch input that follows every pointer of a multi-touch gesture by its id.
 */
public class MultiTouchInput extends TouchInput {

	@Override
	public void onTouch(MotionEvent event) {
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// First and later fingers both post as ACTION_DOWN, so listeners only see the three
			// plain actions.
			Collision.post(MotionEvent.ACTION_DOWN, event.getPointerId(index), event.getX(index), event.getY(index));
			break;
		case MotionEvent.ACTION_MOVE:
			// A move event carries every pointer, so each one is posted.
			for (int i = 0; i < event.getPointerCount(); i++) {
				Collision.post(MotionEvent.ACTION_MOVE, event.getPointerId(i), event.getX(i), event.getY(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			Collision.post(MotionEvent.ACTION_UP, event.getPointerId(index), event.getX(index), event.getY(index));
			break;
		case MotionEvent.ACTION_CANCEL:
			// Cancel posts an UP for every pointer, so no pointer is left pressed.
			for (int i = 0; i < event.getPointerCount(); i++) {
				Collision.post(MotionEvent.ACTION_UP, event.getPointerId(i), event.getX(i), event.getY(i));
			}
			break;
		}
	}
}
