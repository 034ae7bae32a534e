package cn.eden.ui;

import android.app.AlertDialog;
import android.content.Context;

import unnamed.DialogHandler;

/**
 * A message dialog opened and closed from any thread through its DialogHandler.
 */
public class MyDialog extends AlertDialog {
	final DialogHandler handler = new DialogHandler(this);
	/**
	 * open writes these on any thread and show reads them on the handler's thread; volatile makes
	 * show see the latest values.
	 */
	volatile String title = "";
	volatile String message = "";

	public MyDialog(Context context) {
		super(context);
	}

	public void open(String title, String message) {
		this.title = title;
		this.message = message;
		// title and message are stored before the message is sent, so show picks them up.
		handler.sendEmptyMessage(1);
	}

	/**
	 * Closes the dialog after delay milliseconds.
	 */
	public void close(int delay) {
		// A delay of 0 closes the dialog as soon as the handler runs.
		handler.sendEmptyMessageDelayed(2, delay);
	}

	@Override
	public void show() {
		// The text is set on every show, so reopening displays the latest message.
		setTitle(title);
		setMessage(message);
		super.show();
	}
}
