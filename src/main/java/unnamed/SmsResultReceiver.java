/*
 * Broadcast receiver that writes SMS outcomes back onto its SmsSender. For the send action,
 * RESULT_OK sets sent to true and status to 1, while codes 1 to 3 set sent to false, status to 0
 * and message to ERROR. For the delivered action, the same codes set delivered and message. A
 * non-null sent ends SmsSender's wait loop. Any other code leaves the sender unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SmsResultReceiver extends BroadcastReceiver {

    final SmsSender sender;

    SmsResultReceiver(SmsSender smsSender) {
        super();
        sender = smsSender;
    }

    @Override
    public void onReceive(Context _context, Intent _intent) {
        // SmsSender registers two instances of this class, and the intent action tells which
        // result has arrived.
        if (_intent.getAction().equals(sender.sendAction)) {

            try {
                System.out.println("----------------------------------getResultCode: " + getResultCode());
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        sender.sent = true;
                        sender.status = 1;
                        break;
                    case 1:
                    case 2:
                    case 3:
                        sender.sent = false;
                        sender.message = "ERROR";
                        sender.status = 0;
                        break;
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else if (_intent.getAction().equals(sender.deliveredAction)) {
            try {
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        sender.delivered = true;
                        break;
                    case 1:
                    case 2:
                    case 3:
                        sender.delivered = false;
                        sender.message = "ERROR";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
