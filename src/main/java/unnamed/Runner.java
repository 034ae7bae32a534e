/*
 * Each time it is scheduled, starts a new RunnerThread running a TaskRunnable over this scheduler.
 */
package unnamed;

public class Runner extends TaskScheduler {
	@Override
	public void onScheduled() {
		RunnerThread thread = new RunnerThread(this, new TaskRunnable(this));
		thread.start();
	}
}
