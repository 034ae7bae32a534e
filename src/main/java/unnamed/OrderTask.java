package unnamed;

import cn.eden.BaseActivity;

/**
 * Places one order through the static purchase object; it is a Runnable so that it can be posted to
 * another thread.
 */
public class OrderTask implements Runnable {

    final BaseActivity activity;

    private final String orderName;

    public OrderTask(BaseActivity activity, String orderName) {
        this.activity = activity;
        this.orderName = orderName;
    }

    @Override
    public void run() {
        // The quantity is always 1, and the result is delivered to the activity's pay listener
        // rather than returned.
        BaseActivity.purchase.order(BaseActivity.getContext(activity), orderName, 1, "3drace",
                false, activity.purchaseListener);
    }

}
