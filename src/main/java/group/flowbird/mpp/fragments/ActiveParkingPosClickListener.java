/*
 * Forwards a view click to one of two static handlers, picked by kind. The handler gets the stored
 * target and value, cast to the types it expects, followed by the clicked view.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.initializers.pos.OnStreetPosDetails;
import group.flowbird.mpp.model.offstreet.models.OngoingParkingViewData;
import group.flowbird.mpp.model.pojo.map.pos.Pos;

import kotlin.jvm.functions.Function1;

/**
 * View click listener for ActiveParkingListFragment parkings and OnStreetPosDetails
 */
public final class ActiveParkingPosClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the fragment for kind 0 and a Function1 for any other kind. The cast happens only at
     * click time, so a mismatched pair throws ClassCastException when the view is tapped, not at
     * construction.
     */
    public final Object target;
    /**
     * The ongoing parking data for kind 0, and a Pos for any other kind.
     */
    public final Object value;

    public ActiveParkingPosClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActiveParkingListFragment.HKParkingViewHolder.onCancelClick((ActiveParkingListFragment) this.target, (OngoingParkingViewData) this.value, view);
                return;
            default:
                OnStreetPosDetails.onPosSelectClick((Function1) this.target, (Pos) this.value, view);
                return;
        }
    }
}
