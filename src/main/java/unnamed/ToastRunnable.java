/*
 * Runnable that shows a fixed short toast in the sender's activity. SmsSender posts it through
 * runOnUiThread.
 */
package unnamed;

import android.widget.Toast;

class ToastRunnable implements Runnable {

    final SmsSender sender;

    ToastRunnable(SmsSender smsSender1) {
        sender = smsSender1;
    }

    @Override
    public void run() {
        Toast.makeText(sender.activity, "抱歉,非移动用户无法购买！", Toast.LENGTH_SHORT).show();
    }
}
