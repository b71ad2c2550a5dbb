/*
 * Stateless Runnable that, when run, makes one argument-free call to InAppPurchaseAutoLogger.a.
 */
package app.iap.task;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;

public final class IapAutoLoggerStartRunnable implements Runnable {
    @Override
    public final void run() {
        InAppPurchaseAutoLogger.a();
    }
}
