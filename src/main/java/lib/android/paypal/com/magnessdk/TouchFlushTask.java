package lib.android.paypal.com.magnessdk;

import java.util.TimerTask;

final class TouchFlushTask extends TimerTask {

    final TouchTracker owner;

    TouchFlushTask(TouchTracker touchTracker) {
        this.owner = touchTracker;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // Set first, so the next new session replaces this now-used Timer.
        this.owner.timeoutFired = true;

        TouchTracker.endSession(this.owner);
        TouchTracker.onTouchTimeout(this.owner);
    }
}
