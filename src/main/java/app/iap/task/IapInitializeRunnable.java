/*
 * Stateless Runnable whose run() only calls the static a method on
 * InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.
 */
package app.iap.task;

import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;

public final class IapInitializeRunnable implements Runnable {
    @Override
    public final void run() {
        InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
    }
}
