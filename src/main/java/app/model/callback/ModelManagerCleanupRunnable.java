/*
 * Stateless Runnable whose run() only calls ModelManager.c with no arguments.
 */
package app.model.callback;

import com.facebook.appevents.ml.ModelManager;

public final class ModelManagerCleanupRunnable implements Runnable {
    @Override
    public final void run() {
        ModelManager.c();
    }
}
