package unnamed;

import android.view.KeyEvent;

/**
 * Maps Android key codes to the game's key codes and hands key presses and releases to
 * InputState. The codes follow the phone keypad convention the scripts use: directions 1 (up),
 * 2 (left), 5 (right), 6 (down), fire 8, the digits as '0' to '9', '*' and '#', and the soft keys
 * -6 (menu) and -7 (back).
 */
public class KeyInput {

	/**
	 * 0 marks a key the game does not use. handle refuses it.
	 */
	public static final int NONE = 0;

	public int translate(int keyCode) {
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			// Digits map to their characters, e.g. KEYCODE_5 gives '5' (53).
			return '0' + keyCode - KeyEvent.KEYCODE_0;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return 1;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return 2;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return 5;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return 6;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		// Centre and Enter both act as fire.
		case KeyEvent.KEYCODE_ENTER:
			return 8;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		case KeyEvent.KEYCODE_MENU:
			return -6;
		case KeyEvent.KEYCODE_BACK:
			return -7;
		default:
			return NONE;
		}
	}

	/**
	 * Queues a game key's action (1 pressed, 2 released) for the next tick, for InputState's key
	 * state and KeyState's key history; false for a key the game does not use, so that the view
	 * handles it.
	 */
	public static boolean handle(int key, int action) {
		if (key == NONE) {
			return false;
		}
		// Both receivers get every event. InputState tracks key state and KeyState keeps the press
		// history.
		InputState.post(key, action);
		KeyState.keyEvent(key, action);
		return true;
	}
}
