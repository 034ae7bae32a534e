/*
 * Single-slot task scheduler whose concrete subclass is supplied by the engine. schedule stores
 * the task as pending, resets it if its state is nonzero, and notifies the subclass through
 * onScheduled. runTask then moves pending to running and runs it. update reaches the task only
 * while that run is in progress, because running is cleared once run returns.
 */
package unnamed;

public abstract class TaskScheduler {

	AbstractTask running;
	AbstractTask pending;
	protected TaskScheduler() {

	}
	private static TaskScheduler instance;
	public static TaskScheduler getInstance() {
		if(instance == null)
		{
			instance = Engine.getInstance().getTaskScheduler();
		}
		return instance;
	}
	public void schedule(AbstractTask pendingTask) {
		pending = pendingTask;
		// A task whose state is not 0 is reset, so a task that has run before can be scheduled
		// again.
		if(pendingTask.state != 0)
			pendingTask.reset();
		onScheduled();
	}
	public abstract void onScheduled();
	protected void runTask()
	{
		// Pending is cleared before run, so a task scheduled during run becomes the next pending
		// one.
		running = pending;
		pending = null;
		System.out.println("runtask---");
		running.run();
		running = null;
	}
	public void update()
	{
		if(running != null)
			running.update();
	}
}
