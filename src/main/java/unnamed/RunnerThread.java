package unnamed;

/**
 * The thread a Runner starts for each scheduled task.
 */
class RunnerThread extends Thread {

	RunnerThread(Runner runner, Runnable task) {
		// The runner argument is not kept; every thread gets the name Runner.
		super(task, "Runner");
	}
}
