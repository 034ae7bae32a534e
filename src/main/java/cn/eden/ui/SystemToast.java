package cn.eden.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import unnamed.ToastHandler;

/**
 * Toasts asked for from any thread, shown by a ToastHandler on the thread that made this.
 */
public class SystemToast {
	public Context context;
	final ToastHandler handler = new ToastHandler(this);

	public SystemToast(Context context) {
		this.context = context;
	}

	public void show(String content, boolean isLongShow) {
		// Message 1 carries the text and length in its Bundle; the keys "content" and "isLongShow"
		// must match what ToastHandler reads.
		Message msg = handler.obtainMessage(1);
		Bundle data = new Bundle();
		data.putString("content", content);
		data.putBoolean("isLongShow", isLongShow);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * The fixed toast that says the device is online.
	 */
	public void showConnected() {
		// Message 2 carries no data.
		handler.sendEmptyMessage(2);
	}
}
