package unnamed;

/**
 * Runnable that calls runner.runTask() when run.
 */
class SampleRunnable implements Runnable {

    final Runner runner;

    SampleRunnable(Runner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        runner.runTask();
    }
}
