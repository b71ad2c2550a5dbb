package group.flowbird.mpp.fragments;

import android.view.View;

/**
 * View click listener forwarding to AbstractParkingsFragment
 */
public final class ParkingsViewClickListener implements View.OnClickListener {
    /**
     * Stateless. The clicked view is the only input the handler receives.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbstractParkingsFragment.onParkingViewClick(view);
    }
}
