/*
 * Dispatches a click to one of nine static handlers, selected by the mode set once in the
 * constructor. The stored target is cast to the type that the chosen handler expects and passed on
 * with the clicked view. Modes 0 to 7 map to their own cases, and any other value reaches the
 * service-info secondary handler.
 */
package app.listeners;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.activities.AccountSetupActivity;
import group.flowbird.mpp.dialogs.PaymentGuidingDialog;
import group.flowbird.mpp.fragments.ParkingMapFragment;
import group.flowbird.mpp.fragments.account.ParkingEligibilityFragment;
import group.flowbird.mpp.fragments.account.productOrder.SelectOrderVolumeFragment;
import group.flowbird.mpp.fragments.offstreet.OffStreetPayForParkingFragment;
import group.flowbird.transit.fragment.services.ServiceInfoLoginFragment;

public final class NavigationClickDispatcher implements View.OnClickListener {

    /**
     * A value outside 0 to 7 is not rejected; it simply takes the default branch.
     */
    public final int mode;
    public final Object target;

    public NavigationClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, mode 4 casts the target to ParkingMapFragment and calls
        // onLocationButtonClick. A different target type throws ClassCastException at click time.
        switch (mode) {
            case 0:
                GuidanceFragment.b((GuidanceFragment) target, v);
                break;
            case 1:
                JourneysFragment.r((JourneysFragment) target, v);
                break;
            case 2:
                AccountSetupActivity.onSetupClick((AccountSetupActivity) target, v);
                break;
            case 3:
                PaymentGuidingDialog.onGuidingClick((PaymentGuidingDialog) target, v);
                break;
            case 4:
                ParkingMapFragment.onLocationButtonClick((ParkingMapFragment) target, v);
                break;
            case 5:
                ParkingEligibilityFragment.onSecondaryButtonClick((ParkingEligibilityFragment) target, v);
                break;
            case 6:
                SelectOrderVolumeFragment.onVolumeClick((SelectOrderVolumeFragment) target, v);
                break;
            case 7:
                OffStreetPayForParkingFragment.onSecondaryButtonClick((OffStreetPayForParkingFragment) target, v);
                break;
            default:
                // Covers mode 8 and every unlisted value.
                ServiceInfoLoginFragment.onSecondaryButtonClick((ServiceInfoLoginFragment) target, v);
                break;
        }
    }
}
