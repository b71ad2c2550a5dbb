/*
 * Runs a unit of work through a FutureTask so that callers can invoke run, set a priority and
 * cancel it. When the future finishes, its done hook sorts the outcome into a result, an error or
 * a cancellation. It posts that outcome to a Handler shared by all tasks, so the matching abstract
 * callback runs on that Handler's thread. The Handler is created by the first Task constructed and
 * is bound to that thread's Looper.
 */
package group.flowbird.mpp.tasks;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class Task<TParams, TProgress, TResult> implements Runnable, Prioritizable {
    private static Handler handler;

    protected abstract TResult doWork(TParams params);
    protected abstract void onTaskCompleted(TResult result);
    protected abstract void onTaskFailed(Exception e);
    protected abstract void onTaskCancelled(Exception e);

    private final TaskCallable callable;
    private final TaskFuture future;

    private volatile int priority;

    public Task() {
        // The no-argument Handler uses the calling thread's Looper, so the first Task must be
        // built on a thread that has one.
        if (handler == null) {
            handler = new Handler();
        }
        callable = new TaskCallable();
        future = new TaskFuture(callable);
    }

    static void postResult(Task task, Object result) {
        handler.post(new ResultPost(task, result));
    }

    static void postError(Task task, Exception e) {
        handler.post(new ErrorPost(task, e));
    }

    static void postCancel(Task task, Exception e) {
        handler.post(new CancelPost(task, e));
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public void run() {
        future.run();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    private class TaskCallable implements Callable<TResult> {
        @Override
        public TResult call() throws Exception {
            // doWork always receives null; this class has no way to pass parameters in.
            return doWork(null);
        }
    }

    private class TaskFuture extends FutureTask<TResult> {
        public TaskFuture(Callable<TResult> callable) {
            super(callable);
        }

        @Override
        protected void done() {
            try {
                // done runs only after the future completes, so get returns at once. An exception
                // thrown by doWork arrives wrapped in an ExecutionException, and onTaskFailed gets
                // that wrapper.
                TResult result = get();
                postResult(Task.this, result);
            } catch (InterruptedException e) {
                Log.w("Task", e);
                postError(Task.this, e);
            } catch (ExecutionException e) {
                postError(Task.this, e);
            } catch (CancellationException e){
                postCancel(Task.this, e);
            } catch (Exception e) {
                Log.e("Task", "An unexpected error occured while executing doWork().", e);
                throw new RuntimeException("An unexpected error occured while executing doWork().", e);
            }
        }
    }
}
