/*
 * Runnable that holds one target and an integer kind. On run, it casts the target and passes it to
 * a static method on TextInputServiceAndroid, FirebaseMessaging or AppStartTrace, chosen by kind.
 * The kind must match the target's type, or run throws ClassCastException.
 */
package text;

import androidx.compose.ui.text.input.TextInputServiceAndroid;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second, the reverse of the field declaration
     * order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TextInputServiceAndroid.a((TextInputServiceAndroid) target);
                return;
            case 1:
                FirebaseMessaging.f((FirebaseMessaging) target);
                return;
            // Any kind other than 0 or 1, negative values included, falls through to the
            // AppStartTrace branch.
            default:
                AppStartTrace.c((AppStartTrace) target);
                return;
        }
    }
}
