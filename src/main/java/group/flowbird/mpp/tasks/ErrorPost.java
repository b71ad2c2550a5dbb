package group.flowbird.mpp.tasks;

/**
 * Hands a failed task's exception to its onTaskFailed, on the thread it is posted to.
 */
@SuppressWarnings("rawtypes")
class ErrorPost implements Runnable {
    private final Task task;
    private final Exception exception;

    ErrorPost(Task task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.onTaskFailed(exception);
    }
}
