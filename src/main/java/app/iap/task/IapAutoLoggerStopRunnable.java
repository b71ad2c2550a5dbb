/*
 * Stateless Runnable whose run() makes a single call to InAppPurchaseAutoLogger.b.
 */
package app.iap.task;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;

public final class IapAutoLoggerStopRunnable implements Runnable {
    @Override
    public final void run() {
        InAppPurchaseAutoLogger.b();
    }
}
