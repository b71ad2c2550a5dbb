/*
 * Dispatches a view click by kind to either the arrive view holder's booking action handler or the
 * confirmation fragment's confirm handler. Both cases reuse the fragment, first and second fields,
 * but give them different types.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;
import group.flowbird.mpp.model.offstreet.models.BookingModel;

import kotlin.jvm.functions.Function2;

/**
 * View click listener for the arrive view holder and BaseConfirmationFragment
 */
public final class ArriveBookingConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final ScreenTrackAbstractFragment fragment;
    public final Object first;
    public final Object second;

    /**
     * Kind comes last in this constructor, unlike the listeners that take it first.
     */
    public ArriveBookingConfirmClickListener(ScreenTrackAbstractFragment fragment, Object first, Object second, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 expects fragment to be an AbstractParkingsFragment, first an AbstractActivity and
        // second a BookingModel. Any other kind expects a BaseConfirmationFragment, a Function2
        // and a View, and a mismatch throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                AbstractParkingsFragment.ArriveViewHolder.onBookingActionClick((AbstractActivity) this.first, (BookingModel) this.second, (AbstractParkingsFragment) this.fragment, view);
                return;
            default:
                BaseConfirmationFragment.onConfirmViewClick((BaseConfirmationFragment) this.fragment, (Function2) this.first, (View) this.second, view);
                return;
        }
    }
}
