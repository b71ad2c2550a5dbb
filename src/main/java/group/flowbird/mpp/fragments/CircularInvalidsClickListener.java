/*
 * Sends a view click to a handler on the stored fragment, choosing by kind between the circular
 * payment max button handler and the invalids card handler.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

/**
 * View click listener for BaseCircularPaymentFragment and InvalidsCardFragment
 */
public final class CircularInvalidsClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Declared with the shared base type and cast per kind on click: BaseCircularPaymentFragment
     * for 0, InvalidsCardFragment for any other value.
     */
    public final ScreenTrackAbstractFragment fragment;

    public CircularInvalidsClickListener(ScreenTrackAbstractFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseCircularPaymentFragment.onMaxButtonClick((BaseCircularPaymentFragment) this.fragment, view);
                return;
            default:
                InvalidsCardFragment.onInvalidsCardClick((InvalidsCardFragment) this.fragment, view);
                return;
        }
    }
}
