/*
 * Handler that shows toasts in the SystemToast's context. Code 1 reads content and isLongShow from
 * the message's Bundle and picks a long or short duration. Code 2 shows a fixed short message.
 * Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.eden.ui.SystemToast;

public class ToastHandler extends Handler {

    final SystemToast toast;

    public ToastHandler(SystemToast systemToast) {
        toast = systemToast;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            String content = msg.getData().getString("content");
            // A missing isLongShow key reads as false and gives a short toast.
            boolean isLongShow = msg.getData().getBoolean("isLongShow");
            if (isLongShow) {
                Toast.makeText(toast.context, content, Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(toast.context, content, Toast.LENGTH_SHORT)
                        .show();
            }
            break;
        case 2:
			Toast.makeText(toast.context, "联网成功哦!", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
