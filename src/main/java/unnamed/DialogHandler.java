/*
 * Handler that shows the dialog for message code 1 and dismisses it for code 2, ignoring every
 * other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.eden.ui.MyDialog;

public class DialogHandler extends Handler {
	final MyDialog dialog;

	public DialogHandler(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			dialog.show();
			break;
		case 2:
			dialog.dismiss();
			break;
		}
    	
	}

}
