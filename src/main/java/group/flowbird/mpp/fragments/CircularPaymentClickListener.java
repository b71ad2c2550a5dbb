/*
 * Forwards a view click, chosen by kind, either to the circular payment previous button handler or
 * to the pay for parking companion handler.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * View click listener for BaseCircularPaymentFragment and BasePayForParkingFragment
 */
public final class CircularPaymentClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * A BaseCircularPaymentFragment for kind 0, and a Function1 for any other kind.
     */
    public final Object target;

    public CircularPaymentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BaseCircularPaymentFragment.onPrevButtonClick((BaseCircularPaymentFragment) this.target, v);
                return;
            default:
                // This handler takes the view first and the callback second, the reverse of the
                // case above.
                BasePayForParkingFragment.Companion.onPayClick(v, (Function1) this.target);
                return;
        }
    }
}
