/*
 * Captures an activity, a booking and a parkings fragment when the listener is built. On every tap
 * it hands all three, plus the clicked view, to the arrive view holder's booking click handler.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.model.offstreet.models.BookingModel;

/**
 * View click listener for a booking of the arrive view holder
 */
public final class ArriveBookingClickListener implements View.OnClickListener {
    public final AbstractParkingsFragment parkingsFragment;
    public final BookingModel booking;
    public final AbstractActivity activity;

    public ArriveBookingClickListener(AbstractParkingsFragment parkingsFragment, BookingModel booking, AbstractActivity activity) {
        this.parkingsFragment = parkingsFragment;
        this.booking = booking;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The argument order differs from the constructor order: activity first, then booking,
        // then fragment.
        AbstractParkingsFragment.ArriveViewHolder.onBookingClick(this.activity, this.booking, this.parkingsFragment, view);
    }
}
