package cn.eden.ui;

import android.app.ProgressDialog;
import android.content.Context;

import unnamed.ProgressDialogHandler;

/**
 * The loading dialog, shown and hidden from any thread through its handler (1 shows, 2 hides).
 */
public class CustomProgressDialog extends ProgressDialog {
	/**
	 * The handler is created together with the dialog, so it exists as soon as the activity builds
	 * the dialog in onCreate.
	 */
	public final ProgressDialogHandler handler = new ProgressDialogHandler(this);

	public CustomProgressDialog(Context context) {
		super(context);
	}
}
