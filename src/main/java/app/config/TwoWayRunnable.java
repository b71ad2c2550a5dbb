/*
 * Runs one of two no-argument static calls chosen by kind. Kind 0 calls
 * AppEventsLoggerImpl.Companion.a, and every other value, such as 1, calls ModelManager.b. The
 * instance holds no other state.
 */
package app.config;

import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.ml.ModelManager;

public final class TwoWayRunnable implements Runnable {
    // Selects which call run() forwards to.
    public final int kind;

    public TwoWayRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppEventsLoggerImpl.Companion.a();
                return;
            default:
                ModelManager.b();
                return;
        }
    }
}
