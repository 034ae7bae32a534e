/*
 * Android Handler tied to a BaseActivity: handleMessage forwards each message to the base Handler
 * and then returns without acting on any what value.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.eden.BaseActivity;

public class ActivityHandler extends Handler {
  private BaseActivity activity;

  /**
   * The cast throws ClassCastException if the given activity is not a BaseActivity.
   */
  public ActivityHandler(Activity activity) {
    this.activity = (BaseActivity) activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      default: {
        return;
      }
    }
  }
}
