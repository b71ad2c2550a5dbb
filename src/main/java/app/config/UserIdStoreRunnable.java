/*
 * Stateless Runnable whose run() only calls AnalyticsUserIDStore.b.
 */
package app.config;

import com.facebook.appevents.AnalyticsUserIDStore;

public final class UserIdStoreRunnable implements Runnable {
    @Override
    public final void run() {
        AnalyticsUserIDStore.b();
    }
}
