package unnamed;

/**
 * A task that TaskScheduler runs once on its runner thread. state is 0 until it runs, 1 while it
 * runs, then 2 when execute succeeded or 3 when it failed.
 */
public abstract class AbstractTask {
	public int state = 0;

	/**
	 * The id and kind a script gives its task; the scheduler needs neither.
	 */
	public AbstractTask(int id, short kind) {
	}

	/**
	 * Does the task's work; true when it succeeded.
	 */
	public abstract boolean execute();

	/**
	 * Closes what execute opened.
	 */
	public abstract void cancel();

	public void run() {
		// State 1 is visible while execute runs. If execute throws, the state stays 1.
		state = 1;
		state = execute() ? 2 : 3;
	}

	/**
	 * Makes a task that has run ready to run again, closing what it left open.
	 */
	public void reset() {
		// cancel runs first, so the task is never marked ready while it still holds what it
		// opened.
		cancel();
		state = 0;
	}

	/**
	 * Called every game tick while the task runs; the work itself is done on the runner thread.
	 */
	public void update() {
	}
}
