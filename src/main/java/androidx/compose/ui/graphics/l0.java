/*
 * Casts an object to an OutcomeReceiver; any other type throws ClassCastException.
 */
package androidx.compose.ui.graphics;

import android.os.OutcomeReceiver;

public final class l0 {
    public static OutcomeReceiver c(Object obj) {
        return (OutcomeReceiver) obj;
    }
}
