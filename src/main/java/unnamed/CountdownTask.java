/*
 * Timer task that lowers the service's recLen by one on each run. When recLen reaches zero it
 * posts the notification and cancels both the timer and the task.
 */
package unnamed;

import cn.eden.ui.InformService;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    final InformService service;

    public CountdownTask(InformService informService) {
        service = informService;
    }

    @Override
    public void run() {

        // Runs with recLen already at or below zero change nothing.
        if (service.recLen > 0) {
            service.recLen--;
            System.out.println("++++++++:" + service.recLen);
            if (service.recLen <= 0) {
                service.addNotification();
                service.timer.cancel();
                service.task.cancel();
            }

        }
    }
}
