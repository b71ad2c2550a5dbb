/*
 * Stateless Runnable that calls the static b method on
 * InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2 each time it runs.
 */
package app.iap.task;

import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;

public final class IapInitializeAltRunnable implements Runnable {
    @Override
    public final void run() {
        InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
    }
}
