/*
 * Runs on the Timer thread when a touch session's time limit passes and reposts the work to the
 * main thread, where it marks the timeout, closes the open sequence and sends pending batches.
 */
package lib.android.paypal.com.magnessdk;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

final class TouchFlushTask extends TimerTask {

    final TouchTracker owner;

    TouchFlushTask(TouchTracker touchTracker) {
        this.owner = touchTracker;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TouchFlushTask.this.owner.timeoutFired = true;

                TouchTracker.endSession(TouchFlushTask.this.owner);
                TouchTracker.onTouchTimeout(TouchFlushTask.this.owner);
            }
        });
    }
}
