package unnamed;

/**
 * Runnable that calls runner.runTask() when run.
 */
class TaskRunnable implements Runnable {

    final Runner runner;

    TaskRunnable(Runner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // runner is final, so every run goes to the same Runner.
        runner.runTask();
    }
}
