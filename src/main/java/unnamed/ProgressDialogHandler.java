/*
 * Handler that shows the progress dialog for message code 1, dismisses it for code 2, and ignores
 * any other code. Callers choose the action by setting Message.what.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.eden.ui.CustomProgressDialog;

public class ProgressDialogHandler extends Handler {

    final CustomProgressDialog dialog;

    public ProgressDialogHandler(CustomProgressDialog customProgressDialog) {
        dialog = customProgressDialog;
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
            default:
                break;
        }
    }

}
