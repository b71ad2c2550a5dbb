/*
 * Packs one of three deferred calls into a Runnable whose branch is fixed by kind at construction.
 * Target and argument are cast to the types that branch needs. Kind 0 goes to AppEventQueue.f,
 * kind 1 to LoginButton.j, and every other value to MemoryGaugeCollector.b. Nothing is returned or
 * kept after run().
 */
package app.config;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class DispatchRunnable implements Runnable {
    // Selects which call run() forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind1 = kind;
        Object argument1 = argument;
        Object target1 = target;
        // For example, kind 2, or any value above 1 or below 0, casts target to
        // MemoryGaugeCollector and argument to Timer.
        switch (kind1) {
            case 0:
                AppEventQueue.f((AccessTokenAppIdPair) target1, (SessionEventsState) argument1);
                return;
            case 1:
                LoginButton.j((LoginButton) target1, (FetchedAppSettings) argument1);
                return;
            default:
                MemoryGaugeCollector.b((MemoryGaugeCollector) target1, (Timer) argument1);
                return;
        }
    }
}
