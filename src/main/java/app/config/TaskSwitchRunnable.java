/*
 * Picks one of three no-argument static calls by kind, so any of them can be scheduled through one
 * Runnable type. Kind 0 runs AppEventQueue.b, 1 runs ModelManager.a, and anything else runs
 * ANRDetector.a.
 */
package app.config;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;

public final class TaskSwitchRunnable implements Runnable {
    // Selects which call run() forwards to.
    public final int kind;

    public TaskSwitchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppEventQueue.b();
                return;
            case 1:
                ModelManager.a();
                return;
            default:
                ANRDetector.a();
                return;
        }
    }
}
