/*
 * Stateless Runnable that only calls AppEventQueue.a each time it runs.
 */
package app.config;

import com.facebook.appevents.AppEventQueue;

public final class EventQueueFlushRunnable implements Runnable {
    @Override
    public final void run() {
        AppEventQueue.a();
    }
}
