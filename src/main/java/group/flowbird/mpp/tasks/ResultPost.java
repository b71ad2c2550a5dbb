package group.flowbird.mpp.tasks;

/**
 * Hands a finished task's result to its onTaskCompleted, on the thread it is posted to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class ResultPost implements Runnable {
    private final Task task;
    private final Object result;

    ResultPost(Task task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.onTaskCompleted(result);
    }
}
