package group.flowbird.mpp.tasks;

/**
 * Tells a cancelled task through its onTaskCancelled, on the thread it is posted to.
 */
@SuppressWarnings("rawtypes")
class CancelPost implements Runnable {
    private final Task task;
    private final Exception exception;

    CancelPost(Task task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.onTaskCancelled(exception);
    }
}
